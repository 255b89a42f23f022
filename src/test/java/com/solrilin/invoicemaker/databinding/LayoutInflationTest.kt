/*
 * Inflates every data-binding layout the generated mapper knows and checks that each root view is
 * bound to the binding that inflated it. Layout fields are read from R.layout by reflection and
 * kept when the mapper resolves their "layout/<name>_0" tag to a nonzero id.
 */
package com.solrilin.invoicemaker.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.solrilin.invoicemaker.DataBinderMapperImpl
import com.solrilin.invoicemaker.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {
    @After
    fun stopApp() {
        // Stops the Koin context the app started, so the next test's app can start it again.
        stopKoin()
    }

    @Test
    fun everyDataBindingLayoutInflatesIntoItsBinding() {
        // Wrapping the application in AppTheme lets theme attributes in the layouts resolve during
        // inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val mapper = DataBinderMapperImpl()
        // the layouts the app's mapper knows by their root tag
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        // The count is fixed, so adding or removing a binding layout fails here until this number
        // is changed.
        assertEquals(44, layouts.size)
        for (layout in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout.getInt(null), null, false)
            // getBinding on the root must return the very same instance; the layout name is the
            // failure message.
            assertSame(layout.name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }
    }
}
