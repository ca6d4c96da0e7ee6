/*
 * Receives analytics events and user property values, each tagged with an origin.
 */
package util.codec;

import android.os.Bundle;

public interface AnalyticsListener {
  void onEvent(String origin, String name, Bundle params);

  void setUserProperty(String origin, String name, Object value);
}
