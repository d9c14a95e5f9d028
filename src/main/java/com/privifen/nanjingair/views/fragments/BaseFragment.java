/*
 * Gives fragments a typed lookup of the Dagger component their hosting activity holds.
 */
package com.privifen.nanjingair.views.fragments;

import android.support.v4.app.Fragment;

import com.privifen.nanjingair.dagger.HasComponent;

/**
 * Base of the fragments whose activity holds their Dagger component.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The component of the hosting activity, which must implement {@link HasComponent}.
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // This throws ClassCastException if the activity does not implement HasComponent or its
        // component is not of componentType. getActivity() is null while the fragment is detached,
        // so callers use it once the activity exists, as IndexFragment does in onActivityCreated.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }
}
