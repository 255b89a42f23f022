/*
 * Builds a settings list screen. setupView optionally adds a vertical divider, then hands the
 * settings list and row layout to a SettingAdapter attached to listSetingView, and forwards each
 * row click to onItemSettingClick. Subclasses customize the screen by overriding the open
 * properties and the click hook.
 */
package co.solvaza.library.views.setting

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import co.solvaza.library.R
import co.solvaza.library.databinding.SettingFragmentBinding
import co.solvaza.library.objects.Setting
import co.solvaza.library.views.base.CommonBaseFragment

open class CommonSettingFragment : CommonBaseFragment<SettingFragmentBinding>(SettingFragmentBinding::class.java) {
    override fun setupView(savedInstanceState: Bundle?) {
        // If the binding is null, setup stops silently and no adapter or divider is attached.
        val vb = viewbinding ?: return
        if (isNeedDividerItem) {
            vb.listSetingView.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        SettingAdapter(settingsList, itemSettingLayoutId).apply {
            setRecycleView(vb.listSetingView)
        }.setOnItemClick { position, item ->
            onItemSettingClick(position, item)
        }
    }

    open fun onItemSettingClick(position: Int, item: Setting) {
        // Override to handle item click behavior.
    }

    open val isNeedDividerItem: Boolean
        get() = true

    open val itemSettingLayoutId: Int
        get() = R.layout.item_setting

    /**
     * The default getter builds a new empty list on each read, so the base screen shows no rows
     * until a subclass overrides it.
     */
    open val settingsList: ArrayList<Setting>
        get() = ArrayList()
}
