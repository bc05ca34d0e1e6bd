/*
 * Holds the state reported when an app update is available. HasNewUpdate carries the Play Core
 * update info, an update type code and whether to show the new-version dialog. Instances are
 * immutable value objects: copy and copy$default build modified copies, and equals, hashCode and
 * toString cover all three fields, so two states with equal fields are interchangeable.
 */
package com.welretec.welretec.ui.home;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateState {

    public static final class HasNewUpdate extends UpdateState {
        private final AppUpdateInfo appUpdateInfo;
        private final int appUpdateType;
        private final boolean showNewVersionDialog;

        /**
         * The update info must be non-null; the type is stored as given, with no range check.
         */
        public HasNewUpdate(boolean showNewVersionDialog, AppUpdateInfo appUpdateInfo, int appUpdateType) {
            super(null);
            Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
            this.showNewVersionDialog = showNewVersionDialog;
            this.appUpdateInfo = appUpdateInfo;
            this.appUpdateType = appUpdateType;
        }

        // Each set bit in mask keeps the current value of the matching field.
        public static HasNewUpdate copy$default(HasNewUpdate hasNewUpdate, boolean showNewVersionDialog, AppUpdateInfo appUpdateInfo, int appUpdateType, int mask, Object obj) {
            // Bit 1 keeps showNewVersionDialog, bit 2 keeps appUpdateInfo, bit 4 keeps
            // appUpdateType; for example mask = 6 replaces only the dialog flag.
            if ((mask & 1) != 0) {
                showNewVersionDialog = hasNewUpdate.showNewVersionDialog;
            }
            if ((mask & 2) != 0) {
                appUpdateInfo = hasNewUpdate.appUpdateInfo;
            }
            if ((mask & 4) != 0) {
                appUpdateType = hasNewUpdate.appUpdateType;
            }
            return hasNewUpdate.copy(showNewVersionDialog, appUpdateInfo, appUpdateType);
        }

        /**
         * Builds a new instance instead of mutating this one, so holders of the old state keep
         * their values.
         */
        public final HasNewUpdate copy(boolean showNewVersionDialog, AppUpdateInfo appUpdateInfo, int appUpdateType) {
            Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
            return new HasNewUpdate(showNewVersionDialog, appUpdateInfo, appUpdateType);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof HasNewUpdate) {
                    HasNewUpdate hasNewUpdate = (HasNewUpdate) obj;
                    // Fields are compared in declaration order, and the update info is compared
                    // through its own equals with a null-tolerant check.
                    if (this.showNewVersionDialog == hasNewUpdate.showNewVersionDialog && Intrinsics.areEqual(this.appUpdateInfo, hasNewUpdate.appUpdateInfo) && this.appUpdateType == hasNewUpdate.appUpdateType) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final AppUpdateInfo getAppUpdateInfo() {
            return this.appUpdateInfo;
        }

        public final int getAppUpdateType() {
            return this.appUpdateType;
        }

        public final boolean getShowNewVersionDialog() {
            return this.showNewVersionDialog;
        }

        public int hashCode() {
            // Uses the usual 31-multiplier combination. For example, dialog true, info hash 5 and
            // type 1 give ((1*31)+5)*31+1 = 1117.
            int result = (this.showNewVersionDialog ? 1 : 0) * 31;
            AppUpdateInfo appUpdateInfo = this.appUpdateInfo;
            // The null branch is not reached through the constructor, which rejects a null info.
            return ((result + (appUpdateInfo != null ? appUpdateInfo.hashCode() : 0)) * 31) + this.appUpdateType;
        }

        public String toString() {
            // Produces text such as HasNewUpdate(showNewVersionDialog=true, appUpdateInfo=...,
            // appUpdateType=1).
            StringBuilder sb = new StringBuilder();
            sb.append("HasNewUpdate(showNewVersionDialog=");
            sb.append(this.showNewVersionDialog);
            sb.append(", appUpdateInfo=");
            sb.append(this.appUpdateInfo);
            sb.append(", appUpdateType=");
            sb.append(this.appUpdateType);
            sb.append(")");
            return sb.toString();
        }
    }

    private UpdateState() {
    }

    /**
     * The marker parameter is unused; subclasses pass null to reach the private constructor.
     */
    public UpdateState(DefaultConstructorMarker marker) {
        this();
    }
}
