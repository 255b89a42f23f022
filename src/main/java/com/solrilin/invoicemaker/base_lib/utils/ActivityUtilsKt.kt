/*
 * Helpers that add or replace a fragment in an activity container, by default the content root,
 * and can record the transaction on the back stack. Each public overload passes its arguments to
 * the private moveTo, which builds one transaction and commits it.
 */
package com.solrilin.invoicemaker.base_lib.utils

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun AppCompatActivity.replaceFragment(target: Fragment, addToBackStack: Boolean = true, @IdRes containerId: Int = android.R.id.content) {
    moveTo(containerId, target, addToBackStack, false)
}

fun AppCompatActivity.replaceFragment(target: Fragment, addToBackStack: Boolean = true, @IdRes containerId: Int = android.R.id.content, tag: String?) {
    moveTo(containerId, target, addToBackStack, false, tag)
}

fun AppCompatActivity.addFragment(target: Fragment, addToBackStack: Boolean = true, @IdRes containerId: Int = android.R.id.content, tag: String? = "", fragmentManager: FragmentManager = supportFragmentManager) {
    moveTo(containerId, target, addToBackStack, true,  tag, fragmentManager)
}

fun AppCompatActivity.addFragment(target: Fragment, addToBackStack: Boolean = true, @IdRes containerId: Int = android.R.id.content, tag: String?) {
    moveTo(containerId, target, addToBackStack, true, tag)
}

private fun AppCompatActivity.moveTo(containerViewId: Int, target: Fragment, addToBackStack: Boolean, isAdd: Boolean) {
    moveTo(containerViewId, target, addToBackStack, isAdd, null)
}

/**
 * The tag names both the fragment and its back-stack entry, so popping by that name finds it.
 * commit schedules the transaction rather than running it at once.
 */
private fun AppCompatActivity.moveTo(containerViewId: Int, target: Fragment, addToBackStack: Boolean, isAdd: Boolean, tag: String?, fragmentManager: FragmentManager = supportFragmentManager) {
    val transaction = fragmentManager.beginTransaction()
    // add places the fragment over whatever the container already holds, while replace removes the
    // existing fragments first.
    if (isAdd) {
        transaction.add(containerViewId, target, tag)
    } else {
        transaction.replace(containerViewId, target, tag)
    }
    if (addToBackStack) {
        transaction.addToBackStack(tag)
    }
    transaction.commit()
}
