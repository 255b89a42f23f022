/*
 * Binds Setting items to rows of a layout chosen by the caller. The layout id given at
 * construction is reported through getLayoutResourceId, onCreateViewHolder wraps each row view in
 * a SettingViewHolder, and onBindView fills in the icon and name for each position.
 */
package co.solvaza.library.views.setting

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.library.R
import co.solvaza.library.objects.Setting
import co.solvaza.library.views.base.BaseRecycleAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder

class SettingAdapter(
    list: List<Setting>,
    private val layoutId: Int
) : BaseRecycleAdapter<Setting, SettingAdapter.SettingViewHolder>(list) {
    /**
     * Both views are looked up as nullable, so a custom row layout may leave out the icon or the
     * name, and binding then skips that field through the safe calls.
     */
    class SettingViewHolder(view: View) : BaseRecycleViewHolder(view) {
        val iconImage: AppCompatImageView? = view.findViewById(R.id.iconImage)
        val nameTextView: AppCompatTextView? = view.findViewById(R.id.nameTextView)
    }

    override fun getLayoutResourceId(): Int = layoutId

    override fun onCreateViewHolder(view: View): SettingViewHolder {
        return SettingViewHolder(view)
    }

    override fun onBindView(holder: SettingViewHolder, position: Int, item: Setting) {
        holder.iconImage?.setImageResource(item.icon)
        holder.nameTextView?.setText(item.name)
    }
}
