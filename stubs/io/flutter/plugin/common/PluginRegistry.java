// Stand-in for Flutter's PluginRegistry, which no registry serves here: the host hands a Registrar to a plugin.
package io.flutter.plugin.common;

import android.app.Activity;

public interface PluginRegistry {
  /**
   * Holds only these two methods; Flutter's Registrar declares many more.
   */
  interface Registrar {
    BinaryMessenger messenger();

    Activity activity();
  }
}
