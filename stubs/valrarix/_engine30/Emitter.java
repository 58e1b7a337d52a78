package valrarix._engine30;

/**
 * Stand-in for the maker's engine library: particles that leave a
 * point along a direction and start again at the end of their life.
 */
public class Emitter {
	
	private final String texture;
	private final float life, speed;
	private final float[] ages;
	private final Vector3 point = new Vector3();
	
	public Emitter(String texture, int count, float life, float speed) {
		this.texture = texture;
		this.life = life;
		this.speed = speed;
		ages = new float[count];
		// Spread over one life, so the particles don't move as one.
		for (int i = 0; i < count; i++) {
			ages[i] = life * i / count;
		}
	}
	
	public void update(float deltaTime) {
		for (int i = 0; i < ages.length; i++) {
			ages[i] = (ages[i] + deltaTime) % life;
		}
	}
	
	public void draw(Scene scene, Vector3 position, Vector3 direction) {
		scene.textures.bind(texture);
		Mesh mesh = scene.meshes.getMesh(texture);
		Matrix4 model = scene.getModelMatrix();
		for (float age : ages) {
			point.x = position.x + direction.x * speed * age;
			point.y = position.y + direction.y * speed * age;
			point.z = position.z + direction.z * speed * age;
			model.setIdentity();
			model.translate(point);
			scene.drawMesh(mesh, 0);
		}
	}
}
