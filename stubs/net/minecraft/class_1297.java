// Stand-in for Minecraft 1.20.1's Entity.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    double x, y, z;
    float yaw, pitch, width = 0.6F, height = 1.8F;
    private class_243 velocity = class_243.field_1353;
    public boolean field_6037;
    public float field_6017;
    private boolean invulnerable, sneaking, sprinting, onGround;
    /** Stands in for the scoreboard team that isTeammate compares. */
    public String team;

    public class_1297(class_1937 world) { this.world = world; }
    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23323(double heightScale) { return y + height * heightScale; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public float method_5751() { return height * 0.85F; }
    public class_243 method_33571() { return new class_243(x, y + method_5751(), z); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public class_238 method_5829() { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }
    /**
     * Always true here, whereas the game's entity stops being alive once it is removed.
     */
    public boolean method_5805() { return true; }
    public boolean method_5655() { return invulnerable; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean method_5722(class_1297 other) { return team != null && team.equals(other.team); }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }
    public double method_5649(double x, double y, double z) { return new class_243(x, y, z).method_1020(method_19538()).method_1027(); }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public boolean method_7325() { return false; }
    public class_8109 method_48923() { return new class_8109(); }

    /**
     * Ignores tickDelta and uses the current pitch and yaw, where the game interpolates from last
     * tick's rotation.
     */
    public class_243 method_5828(float tickDelta) {
        float p = pitch * 0.017453292F, w = -yaw * 0.017453292F;
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /**
     * Moves by the velocity and then scales the velocity by 0.6, which the game's base entity tick
     * does not do.
     */
    public void method_5773() {
        method_5814(x + velocity.field_1352, y + velocity.field_1351, z + velocity.field_1350);
        velocity = velocity.method_1021(0.6);
    }
}
