package com.welretec.welretec.ui.home;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closed set of update states; only HasNewUpdate carries data.
 */
public abstract class UpdateState {

    public static final class HasNewUpdate extends UpdateState {
        private final AppUpdateInfo appUpdateInfo;
        private final int appUpdateType;
        private final boolean showNewVersionDialog;

        /**
         * appUpdateInfo must not be null; showNewVersionDialog and appUpdateType are stored as
         * given.
         */
        public HasNewUpdate(boolean z, AppUpdateInfo aVar, int i2) {
            super(null);
            Intrinsics.checkNotNullParameter(aVar, "appUpdateInfo");
            this.showNewVersionDialog = z;
            this.appUpdateInfo = aVar;
            this.appUpdateType = i2;
        }

        // Each set bit in i3 keeps the current value of the matching field.
        public static HasNewUpdate copy$default(HasNewUpdate hasNewUpdate, boolean z, AppUpdateInfo aVar, int i2, int i3, Object obj) {
            // Bit 1 keeps showNewVersionDialog, bit 2 keeps appUpdateInfo, bit 4 keeps
            // appUpdateType; for example i3 = 6 replaces only the dialog flag.
            if ((i3 & 1) != 0) {
                z = hasNewUpdate.showNewVersionDialog;
            }
            if ((i3 & 2) != 0) {
                aVar = hasNewUpdate.appUpdateInfo;
            }
            if ((i3 & 4) != 0) {
                i2 = hasNewUpdate.appUpdateType;
            }
            return hasNewUpdate.copy(z, aVar, i2);
        }

        public final HasNewUpdate copy(boolean z, AppUpdateInfo aVar, int i2) {
            Intrinsics.checkNotNullParameter(aVar, "appUpdateInfo");
            return new HasNewUpdate(z, aVar, i2);
        }

        /**
         * Value equality over all three fields, so two states built from equal update info and
         * type compare equal.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof HasNewUpdate) {
                    HasNewUpdate hasNewUpdate = (HasNewUpdate) obj;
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

        /**
         * Standard 31-multiplier combination matching equals; true counts as 1, false as 0.
         */
        public int hashCode() {
            int i3 = this.showNewVersionDialog ? 1 : 0;
            int i5 = i3 * 31;
            AppUpdateInfo aVar = this.appUpdateInfo;
            return ((i5 + (aVar != null ? aVar.hashCode() : 0)) * 31) + this.appUpdateType;
        }

        public String toString() {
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

    public UpdateState(DefaultConstructorMarker marker) {
        this();
    }
}
