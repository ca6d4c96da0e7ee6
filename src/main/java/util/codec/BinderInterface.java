/*
 * Marker interface that extends IInterface and adds no members of its own.
 */
package util.codec;

import android.os.IInterface;

interface BinderInterface extends IInterface {}
