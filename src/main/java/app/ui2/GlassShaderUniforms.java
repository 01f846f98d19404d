/*
 * Static helpers that write the float uniforms lens, glassB, glassC and glassD on a RuntimeShader.
 * Each reset method writes four zeros to the same uniform its set method writes.
 */
package app.ui2;

import android.graphics.RuntimeShader;

// Sets the uniforms of the glass effect shader
public abstract class GlassShaderUniforms {
    public static void resetGlassB(RuntimeShader shader) {
        shader.setFloatUniform("glassB", 0.0F, 0.0F, 0.0F, 0.0F);
    }

    public static void setLens(RuntimeShader shader, float lens) {
        shader.setFloatUniform("lens", lens);
    }

    /**
     * The first component is always written as 0, so only y, z and w vary, and that slot matches
     * what resetGlassB writes.
     */
    public static void setGlassB(RuntimeShader shader, float y, float z, float w) {
        shader.setFloatUniform("glassB", 0.0F, y, z, w);
    }

    public static void setGlassC(RuntimeShader shader, float x, float y, float z, float w) {
        shader.setFloatUniform("glassC", x, y, z, w);
    }

    public static void resetGlassC(RuntimeShader shader) {
        shader.setFloatUniform("glassC", 0.0F, 0.0F, 0.0F, 0.0F);
    }

    public static void setGlassD(RuntimeShader shader, float x, float y, float z, float w) {
        shader.setFloatUniform("glassD", x, y, z, w);
    }

    public static void resetGlassD(RuntimeShader shader) {
        shader.setFloatUniform("glassD", 0.0F, 0.0F, 0.0F, 0.0F);
    }
}
