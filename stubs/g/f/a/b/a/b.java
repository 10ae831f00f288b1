/*
 * Stand-in for the xinlan image editor's Matrix3 (not served): a 3x3 matrix of nine row-major
 * values (as Matrix.getValues gives them) and its inverse.
 */
package g.f.a.b.a;

public final class b {
    private final float[] v;

    public b(float[] values) {
        v = values.clone();
    }

    /** inverseMatrix: by cofactors over the determinant. */
    public b c() {
        double a = v[0], b = v[1], c = v[2], d = v[3], e = v[4], f = v[5], g = v[6], h = v[7], i = v[8];
        double det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        double[] inv = {e * i - f * h, c * h - b * i, b * f - c * e,
                f * g - d * i, a * i - c * g, c * d - a * f,
                d * h - e * g, b * g - a * h, a * e - b * d};
        float[] out = new float[9];
        for (int k = 0; k < 9; k++) {
            out[k] = (float) (inv[k] / det);
        }
        return new b(out);
    }

    /** getValues */
    public float[] b() {
        return v.clone();
    }
}
