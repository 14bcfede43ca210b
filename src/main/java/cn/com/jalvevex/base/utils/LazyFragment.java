package cn.com.jalvevex.base.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Lazy-loading base of the current fragments. onCreateView only returns an empty FrameLayout; the
 * real layout is built in onCreateViewLazy, once per view, the first time the fragment is shown
 * to the user: resumed, user visible hint set, not hidden, and no parent fragment hidden or
 * off-screen.
 * <p>
 * This covers the ways the app shows fragments: ViewPager adapters that set the user visible
 * hint, adapters that only resume the current page, and show/hide transactions. A parent may also
 * forward onHiddenChanged to a child itself, as HomeFragment does; a forwarded true stops the
 * child until it is shown again.
 * <p>
 * While shown, the fragment is "lazily resumed": onResumeLazy then onFragmentStartLazy run when it
 * becomes shown (host resumed, page selected, fragment or parent unhidden), and
 * onFragmentStopLazy then onPauseLazy when it stops being shown. No lazy callback except
 * onCreateViewLazy runs before the lazy layout exists, and onDestroyViewLazy ends it.
 */
public class LazyFragment extends Fragment {

    private LayoutInflater inflater;
    /**
     * Returned from onCreateView; the lazy layout is added into it by setContentView.
     */
    private FrameLayout layout;
    private View contentView;
    private Bundle savedInstanceState;
    /**
     * True between onCreateViewLazy and onDestroyViewLazy.
     */
    private boolean isInit = false;
    /**
     * True between onResumeLazy/onFragmentStartLazy and onFragmentStopLazy/onPauseLazy.
     */
    private boolean isActive = false;
    /**
     * True between onResume and onPause.
     */
    private boolean isResumedNow = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        layout = new FrameLayout(inflater.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumedNow = true;
        updateLazyState();
    }

    @Override
    public void onPause() {
        isResumedNow = false;
        deactivate();
        super.onPause();
    }

    /**
     * Called by ViewPager adapters that work with the user visible hint: the page that becomes
     * current is shown (and built the first time), the one it replaces is stopped. Nested lazy
     * fragments follow.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    /**
     * A true argument always stops the fragment, also when a parent forwards its own change and
     * this fragment is not hidden itself. Nested lazy fragments follow.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            deactivate();
            dispatchToChildren();
        } else {
            dispatchVisibility();
        }
    }

    @Override
    public void onDestroyView() {
        if (isInit) {
            deactivate();
            onDestroyViewLazy();
        }
        isInit = false;
        isActive = false;
        contentView = null;
        super.onDestroyView();
    }

    private void dispatchVisibility() {
        updateLazyState();
        dispatchToChildren();
    }

    private void dispatchToChildren() {
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof LazyFragment) {
                ((LazyFragment) child).dispatchVisibility();
            }
        }
    }

    private void updateLazyState() {
        if (getView() != null && isResumedNow && isShownToUser()) {
            if (!isActive) {
                if (!isInit) {
                    isInit = true;
                    onCreateViewLazy(savedInstanceState);
                }
                isActive = true;
                onResumeLazy();
                onFragmentStartLazy();
            }
        } else {
            deactivate();
        }
    }

    private void deactivate() {
        if (isActive) {
            isActive = false;
            onFragmentStopLazy();
            onPauseLazy();
        }
    }

    private boolean isShownToUser() {
        Fragment fragment = this;
        while (fragment != null) {
            if (!fragment.getUserVisibleHint() || fragment.isHidden()) {
                return false;
            }
            fragment = fragment.getParentFragment();
        }
        return true;
    }

    /**
     * Puts the layout in place of the empty holder. Call it from onCreateViewLazy.
     */
    protected void setContentView(int layoutResID) {
        setContentView(inflater.inflate(layoutResID, layout, false));
    }

    protected void setContentView(View view) {
        layout.removeAllViews();
        layout.addView(view);
        contentView = view;
    }

    /**
     * The lazy layout, or null before setContentView and after the view is destroyed.
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * Looks the id up in the lazy layout; null while there is none.
     */
    public <T extends View> T findViewById(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    /**
     * Application context of the host activity; null while the fragment is detached.
     */
    public Context getApplicationContext() {
        return getActivity() == null ? null : getActivity().getApplicationContext();
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onFragmentStartLazy() {
    }

    protected void onFragmentStopLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
