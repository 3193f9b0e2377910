// Stand-in for the GL renderer of a main and an auxiliary texture: no GL runs here (see Encoder).
package unnamed;

final class TextureConfig extends Encoder {
    final int mainTextureId = 2;
    final int auxiliaryTextureId = 3;
}
