// Stand-in for com.sa90.materialarcmenu.StateChangeListener (MaterialArcMenu), not served by the registry.
package com.sa90.materialarcmenu;

/** Told when an ArcMenu opens or closes. */
public interface StateChangeListener {
    void onMenuOpened();

    void onMenuClosed();
}
