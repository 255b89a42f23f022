package co.solvaza.library.views.base

import androidx.fragment.app.Fragment

/**
 * A kept child fragment under a key: the current instance, if any, and how to make a new one.
 */
class FragmentMaintain(var fragment: Fragment?, val creator: () -> Fragment)
