/*
 * Prepares the shader for the gate's specular lighting. It sets an integer uniform and binds the
 * gate's specular texture. It then converts the camera position into the model's object space and
 * passes it in.
 */
package valrarix.jumpgate;

import valrarix._engine30.Matrix4;
import valrarix._engine30.RenderPass;
import valrarix._engine30.Renderable;
import valrarix._engine30.Scene;
import valrarix._engine30.Shader;
import valrarix._engine30.Vector3;

/**
 * Specular pass for AndroidGate. It binds the texture named by the gate's specularMap.
 */
class AndroidSpecPass extends RenderPass {
	
	final AndroidGate gate;
	Vector3 cameraPosition = new Vector3();
	
	AndroidSpecPass(AndroidGate gate, Renderable parent) {
		super(parent);
		this.gate = gate;
	}

	@Override
	public void apply(Scene scene, Shader shader) {
		shader.setInt(20, 1);
		scene.textures.bind(gate.specularMap);
		Matrix4.toObjectSpace(cameraPosition, scene.getCamera().getPosition(), scene.getModelMatrix());
		shader.setVector(32, cameraPosition);
	}
	
	

}
