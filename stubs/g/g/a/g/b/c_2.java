/*
 * Stand-in for an unidentified library's static application holder (names.md, section 21): the
 * app sets its Application here at start.
 */
package g.g.a.g.b;

import android.app.Application;

public class c_2 {
    public static Application a;
}
