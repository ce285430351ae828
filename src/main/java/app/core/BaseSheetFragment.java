package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets: a Material BottomSheetDialogFragment. The getters are the
 * Fragment and DialogFragment calls under the names the subclasses use.
 */
public class BaseSheetFragment extends BottomSheetDialogFragment {

    /** Tag the sheet is shown under; callers read it as tag, dialogTag or sheetTag. */
    public final String tag = getClass().getName();
    public final String dialogTag = tag;
    public final String sheetTag = tag;

    /** The fragment's arguments as restoreState left them. */
    public Bundle arguments;

    /** The dialog that onCreateDialog made. */
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getTheme() {
        return getThemeResId();
    }

    public int getThemeResId() {
        return super.getTheme();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            onAttach((FragmentHost) context);
        }
    }

    /** Called from onAttach(Context) when the sheet is attached to one of the app's activities. */
    public void onAttach(FragmentHost activity) {
    }

    public void showSheet(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void dismissSheet() {
        dismiss();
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

    public void setupArguments(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    public void applyArguments(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    public HostActivity getOwnerHost() {
        return (HostActivity) requireActivity();
    }

    public HostActivity getFragmentHost() {
        return (HostActivity) getActivity();
    }

    public String resolveString(int resId) {
        return getString(resId);
    }

    public FragmentManager getHostManager() {
        return getParentFragmentManager();
    }

    public HostActivity getActivityContext() {
        return getOwnerHost();
    }

    public Context requireContextSafe() {
        return requireContext();
    }

    public Context requireHostContext() {
        return requireContext();
    }

    public Context getHostContext() {
        return getContext();
    }

    public Context getSheetContext() {
        return requireContext();
    }

    public Context getDialogContext() {
        return requireContext();
    }

    public Resources getHostResources() {
        return getResources();
    }

    public Resources requireResources() {
        return getResources();
    }
}
