package h7

/**
 * The call engine's settings, as indices into CallConfig's tables: the local render mode, the
 * remote render mode and the encoder size.
 */
class EngineConfig {
    var localRenderMode = 0
    var remoteRenderMode = 0
    var encoderSize = 0
}
