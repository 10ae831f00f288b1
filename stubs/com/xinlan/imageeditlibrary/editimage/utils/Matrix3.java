/*
 * Stand-in for the xinlan image editor's Matrix3 (not served): a 3x3 matrix of nine row-major
 * values (as Matrix.getValues gives them) and its inverse.
 */
package com.xinlan.imageeditlibrary.editimage.utils;

public final class Matrix3 {
    private final float[] v;

    public Matrix3(float[] values) {
        v = values.clone();
    }

    /** By cofactors over the determinant. */
    public Matrix3 inverseMatrix() {
        double a = v[0], b = v[1], c = v[2], d = v[3], e = v[4], f = v[5], g = v[6], h = v[7], i = v[8];
        double det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        double[] inv = {e * i - f * h, c * h - b * i, b * f - c * e,
                f * g - d * i, a * i - c * g, c * d - a * f,
                d * h - e * g, b * g - a * h, a * e - b * d};
        float[] out = new float[9];
        for (int k = 0; k < 9; k++) {
            out[k] = (float) (inv[k] / det);
        }
        return new Matrix3(out);
    }

    public float[] getValues() {
        return v.clone();
    }
}
