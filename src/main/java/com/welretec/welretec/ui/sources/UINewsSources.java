/*
 * A display row for one news source: the source itself, a function that produces its name from a
 * Context, an icon resource id and a selected flag. Instances are immutable, so changing a field
 * means building a new row through copy or copyDefault, and equality covers all four fields.
 */
package com.welretec.welretec.ui.sources;

import android.content.Context;

import com.welretec.welretec.model.data.news.NewsSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UINewsSources {
    /**
     * The name is not stored as text; a caller applies this function to a Context to get it.
     */
    private final Function1<Context, CharSequence> name;
    private final int iconRes;
    private final boolean selected;
    private final NewsSource source;

    public UINewsSources(NewsSource source, Function1<? super Context, ? extends CharSequence> name, int iconRes, boolean selected) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(name, "name");
        this.source = source;
        // An unchecked cast from the wildcard type: a function that accepts any supertype of
        // Context and returns a subtype of CharSequence can serve where Context to CharSequence is
        // declared.
        this.name = (Function1<Context, CharSequence>) name;
        this.iconRes = iconRes;
        this.selected = selected;
    }

    // Copies the item, taking each field whose mask bit is set from the instance instead of the arguments.
    public static UINewsSources copyDefault(UINewsSources instance, NewsSource source, Function1<? super Context, ? extends CharSequence> name, int iconRes, boolean selected, int mask, Object unused) {
        // With mask 7 and selected true, the source, name and icon come from the instance and the
        // result is a selected copy; with mask 0, every field comes from the arguments.
        if ((mask & 1) != 0) {
            source = instance.source;
        }
        if ((mask & 2) != 0) {
            name = instance.name;
        }
        if ((mask & 4) != 0) {
            iconRes = instance.iconRes;
        }
        if ((mask & 8) != 0) {
            selected = instance.selected;
        }
        return instance.copy(source, name, iconRes, selected);
    }

    /**
     * Builds a new instance and repeats the null checks, leaving this one unchanged.
     */
    public final UINewsSources copy(NewsSource source, Function1<? super Context, ? extends CharSequence> name, int iconRes, boolean selected) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(name, "name");
        return new UINewsSources(source, name, iconRes, selected);
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final Function1<Context, CharSequence> getName() {
        return this.name;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UINewsSources) {
                UINewsSources other = (UINewsSources) o;
                // The name function is compared with its own equals, so rows built with different
                // function objects can be unequal even when they produce the same text.
                if (Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.name, other.name) && this.iconRes == other.iconRes && this.selected == other.selected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final NewsSource getSource() {
        return this.source;
    }

    @Override
    public int hashCode() {
        NewsSource sourceValue = this.source;
        int result = 0;
        int partial;
        if (sourceValue != null) {
            partial = sourceValue.hashCode();
        } else {
            partial = 0;
        }

        partial *= 31;
        Function1<Context, CharSequence> nameValue = this.name;
        if (nameValue != null) {
            result = nameValue.hashCode();
        }

        // Combines the parts as ((sourceHash*31 + nameHash)*31 + iconRes)*31 + selectedBit, where
        // selectedBit is 1 or 0.
        result = ((partial + result) * 31 + this.iconRes) * 31;
        partial = this.selected ? 1 : 0;
        if (partial != 0) {
            partial = 1;
        }

        return result + partial;
    }

    @Override
    public String toString() {
        return "UINewsSources(source=" + this.source + ", name=" + this.name + ", iconRes=" + this.iconRes + ", selected=" + this.selected + ")";
    }
}
