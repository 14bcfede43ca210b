/*
 * Base fragment whose subclasses build their view in the onCreateView(Bundle) hook and publish it
 * with setContentView, much as an activity does. The final onCreateView stores the inflater and
 * container, runs the hook, then returns the view the hook set. onDestroyView clears all three, so
 * the next view lifecycle starts fresh.
 */
package cn.com.jalvevex.base.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    private ViewGroup container;
    private Context context;
    private View contentView;
    protected LayoutInflater inflater;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity().getApplicationContext();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        if(contentView == null) {
            // The hook set no view, so Fragment's default view creation decides the result.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return contentView;
    }


    protected void onCreateView(@Nullable Bundle savedInstanceState){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        container = null;
        inflater = null;
    }

    public Context getApplicationContext() {
        return context;
    }

    public void setContentView(int layoutId) {
        // Needs a non-null inflater, so call it only between onCreateView and onDestroyView. The
        // layout's root must be a ViewGroup or the cast throws.
        setContentView((ViewGroup) inflater.inflate(layoutId, container, false));
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public View getContentView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T findViewById(@IdRes int id) {
        if (contentView != null) {
            return (T) contentView.findViewById(id);
        }
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
