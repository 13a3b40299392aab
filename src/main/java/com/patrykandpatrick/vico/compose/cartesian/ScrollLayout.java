/*
 * Holds five layout numbers as an immutable value with field-by-field equality, a matching hash
 * and a readable text form; it does no layout work itself.
 */
package com.patrykandpatrick.vico.compose.cartesian;

public final class ScrollLayout {
    public final double minX;
    public final double xStep;
    public final float xSpacing;
    public final float startPadding;
    public final int layoutDirectionMultiplier;

    public ScrollLayout(double minX, double xStep, float xSpacing, float startPadding, int layoutDirectionMultiplier) {
        this.minX = minX;
        this.xStep = xStep;
        this.xSpacing = xSpacing;
        this.startPadding = startPadding;
        this.layoutDirectionMultiplier = layoutDirectionMultiplier;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrollLayout)) {
            return false;
        }
        ScrollLayout scrollLayout = (ScrollLayout) other;
        // Double.compare and Float.compare treat NaN as equal to itself and 0.0 as different from
        // -0.0, unlike ==, which keeps equals consistent with the bit-based hashes in hashCode.
        if (Double.compare(this.minX, scrollLayout.minX) != 0 || Double.compare(this.xStep, scrollLayout.xStep) != 0 || Float.compare(this.xSpacing, scrollLayout.xSpacing) != 0 || Float.compare(this.startPadding, scrollLayout.startPadding) != 0) {
            return false;
        }
        return this.layoutDirectionMultiplier == scrollLayout.layoutDirectionMultiplier;
    }

    @Override
    public final int hashCode() {
        // Folds all five fields in declaration order with a multiplier of 31, so any two instances
        // that are equal under equals get the same hash; int overflow simply wraps.
        return (((((((Double.hashCode(this.minX) * 31) + Double.hashCode(this.xStep)) * 31) + Float.hashCode(this.xSpacing)) * 31) + Float.hashCode(this.startPadding)) * 31) + Integer.hashCode(this.layoutDirectionMultiplier);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints every field by name, for example ScrollLayout(minX=0.0, xStep=1.0, ...).
        sb.append("ScrollLayout(minX=").append(this.minX).append(", xStep=").append(this.xStep).append(", xSpacing=").append(this.xSpacing).append(", startPadding=").append(this.startPadding).append(", layoutDirectionMultiplier=").append(this.layoutDirectionMultiplier).append(")");
        return sb.toString();
    }
}
