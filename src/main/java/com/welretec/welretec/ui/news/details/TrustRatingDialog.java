/*
 * Shows a dialog that explains how news trust is rated, with an optional do-not-show-again
 * checkbox whose value is saved through RatingPromptViewModel. The view model and the analytics
 * tracker are fetched lazily from the Koin root scope on first use. show inflates the layout,
 * seeds the checkbox from the saved flag, wires the close icon and the FAQ button, keeps the
 * binding and logs the document open. dismiss then reads that binding to save the checkbox state
 * before closing.
 */
package com.welretec.welretec.ui.news.details;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.welretec.welretec.databinding.CheckableItemBinding;
import com.welretec.welretec.leak.analytics.AnalyticsTracker;
import com.welretec.welretec.ui.home.RatingPromptViewModel;
import com.welretec.welretec.ui.info.InfoActivity;

import io.scal.welretec.R;

import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TrustRatingDialog extends Dialog {
    /**
     * Set only in show; dismiss depends on it whenever the checkbox is visible.
     */
    private CheckableItemBinding binding;
    private final Lazy analytics$delegate;
    private final Lazy ratingPromptViewModel$delegate;
    /**
     * Decides both whether the checkbox is shown and whether dismiss saves its state.
     */
    private final boolean trustCheckboxVisible;

    /**
     * Resolves AnalyticsTracker from the captured Koin scope with the given qualifier and
     * parameters, both of which are null here.
     */
    public static final class AnalyticsProvider extends Lambda implements Function0 {
        final Qualifier $qualifier;
        final Scope $scope;
        final Function0 $parameters;

        public AnalyticsProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.$scope = scope;
            this.$qualifier = qualifier;
            this.$parameters = parameters;
        }

        public final Object invoke() {
            return this.$scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.$qualifier, this.$parameters);
        }
    }

    static final class InfoLinkClickListener implements View.OnClickListener {
        public static final InfoLinkClickListener INSTANCE = new InfoLinkClickListener();

        InfoLinkClickListener() {
        }

        /**
         * Opens the FAQ page of InfoActivity using the clicked view's own Context.
         */
        public final void onClick(View view) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            ContextCompat.startActivity(context, InfoActivity.Launcher.faqIntent(context), null);
        }
    }

    /**
     * Follows the same pattern as AnalyticsProvider but resolves RatingPromptViewModel.
     */
    public static final class RatingPromptViewModelProvider extends Lambda implements Function0 {
        final Qualifier $qualifier;
        final Scope $scope;
        final Function0 $parameters;

        public RatingPromptViewModelProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.$scope = scope;
            this.$qualifier = qualifier;
            this.$parameters = parameters;
        }

        public final Object invoke() {
            return this.$scope.get(Reflection.getOrCreateKotlinClass(RatingPromptViewModel.class), this.$qualifier, this.$parameters);
        }
    }

    public TrustRatingDialog(Context context, boolean trustCheckboxVisible) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.trustCheckboxVisible = trustCheckboxVisible;
        Scope rootScope = GlobalContext.get().getKoin().getRootScope();
        // Nothing is resolved here; each lookup runs once, on the first call to its getter.
        this.ratingPromptViewModel$delegate = LazyKt.lazy(new RatingPromptViewModelProvider(rootScope, null, null));
        this.analytics$delegate = LazyKt.lazy(new AnalyticsProvider(GlobalContext.get().getKoin().getRootScope(), null, null));
    }

    private final AnalyticsTracker getAnalytics() {
        return (AnalyticsTracker) this.analytics$delegate.getValue();
    }

    private final RatingPromptViewModel getRatingPromptViewModel() {
        return (RatingPromptViewModel) this.ratingPromptViewModel$delegate.getValue();
    }

    /**
     * When the checkbox is visible, calling dismiss before show leaves the binding null and
     * checkNotNull throws, so show must come first.
     */
    public void dismiss() {
        if (this.trustCheckboxVisible) {
            RatingPromptViewModel ratingPromptViewModel = getRatingPromptViewModel();
            CheckableItemBinding checkableItemBinding = this.binding;
            Boolean bool = null;
            if (checkableItemBinding != null) {
                CheckBox checkBox = checkableItemBinding.checkBox;
                if (checkBox != null) {
                    bool = Boolean.valueOf(checkBox.isChecked());
                }
            }
            Intrinsics.checkNotNull(bool);
            // Saves whatever the user left checked, on each call to dismiss.
            ratingPromptViewModel.setDoNotShowAgain(bool.booleanValue());
        }
        super.dismiss();
    }

    public void show() {
        // FEATURE_NO_TITLE removes the title bar; it must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the layout root becomes the dialog's content view.
        CheckableItemBinding checkableItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_level_of_trust_dialog, null, false);
        setContentView(checkableItemBinding.getRoot());
        // The checkbox's initial state is the saved prompt flag.
        checkableItemBinding.setCheckBoxVisible(Boolean.valueOf(this.trustCheckboxVisible));
        checkableItemBinding.setChecked(Boolean.valueOf(getRatingPromptViewModel().isDoNotShowAgain()));
        // Applies the pending bound values at once rather than on the next frame.
        checkableItemBinding.executePendingBindings();
        // The close icon goes through this class's dismiss, so the checkbox state is saved.
        checkableItemBinding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TrustRatingDialog.this.dismiss();
            }
        });
        checkableItemBinding.actionButton.setOnClickListener(InfoLinkClickListener.INSTANCE);
        // Stored before super.show so that dismiss can read the checkbox afterwards.
        this.binding = checkableItemBinding;
        // Logged on each show, before the dialog becomes visible.
        getAnalytics().logOpenDocument("How_We_Rate_News");
        super.show();
    }
}
