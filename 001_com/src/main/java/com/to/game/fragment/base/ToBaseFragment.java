/*
 * Empty Fragment subclass that the login screens extend; it adds no behaviour of its own.
 */
package com.to.game.fragment.base;

import androidx.fragment.app.Fragment;

public class ToBaseFragment extends Fragment {

}
