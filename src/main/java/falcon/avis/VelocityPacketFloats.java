package falcon.avis;

/**
 * Contract for reading and writing three velocity components as floats, with a getter and setter
 * each for X, Y and Z.
 */
public interface VelocityPacketFloats {
    float getVelocityXFloat();
    void setVelocityXFloat(float value);
    float getVelocityYFloat();
    void setVelocityYFloat(float value);
    float getVelocityZFloat();
    void setVelocityZFloat(float value);
}
