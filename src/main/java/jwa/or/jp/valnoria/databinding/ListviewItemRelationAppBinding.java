/*
 * Declares the bindable state of an app row: title, summary, icon resource, whether the app launch
 * button shows, and click listeners for two buttons. The getters return the stored fields, while
 * the setters are abstract and left to ListviewItemRelationAppBindingImpl. The static inflate and
 * bind methods create the binding for the listview_item_relation_app layout through the data
 * binding runtime and cast the result to this type.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public abstract class ListviewItemRelationAppBinding extends ViewDataBinding {

	@Bindable
	protected String mTitle;
	@Bindable
	protected String mSummary;
	@Bindable
	protected int mIconRes;
	/**
	 * Boxed, so it can be null; how a null value is shown depends on the subclass's binding code.
	 */
	@Bindable
	protected Boolean mVisibleAppLaunchButton;
	@Bindable
	protected View.OnClickListener mAppLaunchButtonOnClickListener;
	@Bindable
	protected View.OnClickListener mGooglePlayLaunchButtonOnClickListener;

	/**
	 * _localFieldCount is the number of observable fields the subclass watches;
	 * ListviewItemRelationAppBindingImpl passes 0.
	 */
	protected ListviewItemRelationAppBinding(Object _bindingComponent, View _root, int _localFieldCount
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setTitle(@Nullable String Title);

	public String getTitle() {
		return mTitle;
	}

	public abstract void setSummary(@Nullable String Summary);

	public String getSummary() {
		return mSummary;
	}

	public abstract void setIconRes(int IconRes);

	public int getIconRes() {
		return mIconRes;
	}

	public abstract void setVisibleAppLaunchButton(@Nullable Boolean VisibleAppLaunchButton);

	public Boolean getVisibleAppLaunchButton() {
		return mVisibleAppLaunchButton;
	}

	public abstract void setAppLaunchButtonOnClickListener(@Nullable View.OnClickListener AppLaunchButtonOnClickListener);

	public View.OnClickListener getAppLaunchButtonOnClickListener() {
		return mAppLaunchButtonOnClickListener;
	}

	public abstract void setGooglePlayLaunchButtonOnClickListener(@Nullable View.OnClickListener GooglePlayLaunchButtonOnClickListener);

	public View.OnClickListener getGooglePlayLaunchButtonOnClickListener() {
		return mGooglePlayLaunchButtonOnClickListener;
	}

	/**
	 * Uses the default DataBindingComponent. With attachToRoot false, the row is inflated against
	 * root's layout parameters but is not added to it.
	 */
	@NonNull
	public static ListviewItemRelationAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ListviewItemRelationAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The cast works because the runtime picks the binding class that belongs to the
		// listview_item_relation_app layout.
		return (ListviewItemRelationAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.listview_item_relation_app, root, attachToRoot, bindingComponent);
	}

	/**
	 * Inflates with no parent, so the row gets no layout parameters from a container until it is
	 * added to one.
	 */
	@NonNull
	public static ListviewItemRelationAppBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ListviewItemRelationAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (ListviewItemRelationAppBinding) inflateInternal(inflater, R.layout.listview_item_relation_app, null, false, bindingComponent);
	}

	/**
	 * The view must be the root of an inflated listview_item_relation_app layout, because bind
	 * looks it up against that layout id.
	 */
	@NonNull
	public static ListviewItemRelationAppBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ListviewItemRelationAppBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (ListviewItemRelationAppBinding) bind(bindingComponent, view, R.layout.listview_item_relation_app);
	}

}
