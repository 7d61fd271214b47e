package h7

/**
 * The call engine's settings, as indices into CallConfig's tables: a() the local render mode,
 * b() the remote render mode, c() the encoder size.
 */
class EngineConfig {
    var localRenderMode = 0
    var remoteRenderMode = 0
    var encoderSize = 0

    fun a(): Int = localRenderMode
    fun b(): Int = remoteRenderMode
    fun c(): Int = encoderSize
}
