// Stand-in for Flutter's TextureRegistry (the engine's texture store; only held by plugins here).
package io.flutter.view;

/**
 * An empty class here, where Flutter's is an interface.
 */
public class TextureRegistry {
}
