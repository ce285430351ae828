package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's fragments. The getters below are the AndroidX Fragment calls under the names
 * the subclasses use: the host activity, its context and resources.
 */
public class BaseFragment extends Fragment {

    /** The fragment's arguments as restoreState left them. */
    public Bundle arguments;

    /** The activity the fragment is attached to; every screen of the app is a HostActivity. */
    public HostActivity getHostActivity() {
        return (HostActivity) getActivity();
    }

    public HostActivity hostActivity() {
        return getHostActivity();
    }

    public HostActivity getActivityHelper() {
        return getHostActivity();
    }

    public HostActivity getHostContext() {
        return getHostActivity();
    }

    public HostActivity getFragmentHost() {
        return getHostActivity();
    }

    public HostActivity requireHostActivity() {
        return (HostActivity) requireActivity();
    }

    public HostActivity getActivityContext() {
        return requireHostActivity();
    }

    public Context getAppContext() {
        return requireContext();
    }

    public Resources getHostResources() {
        return getResources();
    }

    public Resources getFragmentResources() {
        return getResources();
    }

    public Resources getAppResources() {
        return getResources();
    }

    public Resources getResourcesRef() {
        return getResources();
    }

    public Resources hostResources() {
        return getResources();
    }

    public Resources requireResources() {
        return getResources();
    }

    public Resources getResourcesContext() {
        return getResources();
    }

    public Resources getResourcesSafe() {
        return getResources();
    }

    // The manager of the fragments placed in this fragment's own screen frame.
    public FragmentManager getHostFragmentManager() {
        return getChildFragmentManager();
    }

    public void startForResult(Intent intent, int requestCode, Bundle options) {
        startActivityForResult(intent, requestCode, options);
    }

    public void launchForResult(Intent intent, int requestCode, Bundle options) {
        startForResult(intent, requestCode, options);
    }

    public void launchIntentForResult(Intent intent, int requestCode, Bundle options) {
        startForResult(intent, requestCode, options);
    }

    public void launchIntent(Intent intent, int requestCode, Bundle options) {
        startForResult(intent, requestCode, options);
    }

    /** Asks for the permissions; the answer comes to onRequestPermissionsResult with requestCode. */
    public void startForResult(int requestCode, String[] permissions) {
        requestPermissions(permissions, requestCode);
    }

    public void requestPermissionsFor(int requestCode, String[] permissions) {
        startForResult(requestCode, permissions);
    }

    public void requestPermissionsWithCode(int requestCode, String[] permissions) {
        startForResult(requestCode, permissions);
    }

    public void askPermissions(int requestCode, String[] permissions) {
        startForResult(requestCode, permissions);
    }

    public void requestAppPermissions(int requestCode, String[] permissions) {
        startForResult(requestCode, permissions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            onAttach((FragmentHost) context);
        }
    }

    /** Called from onAttach(Context) when the fragment is attached to one of the app's activities. */
    public void onAttach(FragmentHost activity) {
    }

    public void setMenuState(boolean visible) {
        setMenuVisibility(visible);
    }

    /**
     * Takes the fragment's arguments into {@link #arguments}; values saved in savedInstanceState
     * are put back over them.
     */
    public void restoreState(Bundle savedInstanceState) {
        Bundle args = getArguments();
        arguments = args == null ? null : new Bundle(args);
        if (savedInstanceState != null) {
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putAll(savedInstanceState);
        }
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    public void initArguments(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }
}
