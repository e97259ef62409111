/*
 * Activity subclass adding only a public constant, zero, to BaseActivity.
 */
package life.ostad.mobile;

import unnamed.BaseActivity;

public final class MainActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

}
