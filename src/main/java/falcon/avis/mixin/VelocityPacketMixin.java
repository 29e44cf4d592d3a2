/*
 * Sends the velocity in EntityVelocityUpdateS2CPacket as floats instead of shorts. The Vec3d
 * constructor keeps float copies of each component. write turns each of its three writeShort calls
 * into a float for the matching component, and the buffer constructor reads each readShort back as
 * a float in the same order. Each component grows from two bytes to four, so both ends must carry
 * this mixin or the packet is misread. Other code reaches the floats through VelocityPacketFloats.
 */
package falcon.avis.mixin;

import falcon.avis.VelocityPacketFloats;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2743;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2743.class)
public class VelocityPacketMixin implements VelocityPacketFloats
{
    @Shadow
    @Mutable
    @Final
    private int field_12564;

    @Unique
    private float velocityXFloat;
    @Unique
    private float velocityYFloat;
    @Unique
    private float velocityZFloat;

    // which velocity component the next replaced short read/write handles (x, y, z in order)
    @Unique
    private int shortsRead;
    @Unique
    private int shortsWritten;

    /**
     * Sets id and keeps each Vec3d component as a float, so the velocity is not rounded into a
     * short before write sends it.
     */
    @Inject(method = "<init>(ILnet/minecraft/util/math/Vec3d;)V", at = @At(value = "FIELD", target = "Lnet/minecraft/network/packet/s2c/play/EntityVelocityUpdateS2CPacket;id:I"))
    private void replaceVelocity(int id, class_243 velocity, CallbackInfo ci)
    {
        field_12564 = id;

        this.velocityXFloat = (float)velocity.field_1352;
        this.velocityYFloat = (float)velocity.field_1351;
        this.velocityZFloat = (float)velocity.field_1350;
    }

    /**
     * The first, second and third readShort calls in the constructor become x, y and z, which
     * matches the order that write sends them.
     */
    @Redirect(method = "<init>(Lnet/minecraft/network/PacketByteBuf;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/PacketByteBuf;readShort()S"))
    private short redirectReadShortToFloat(class_2540 buf)
    {
        int component = this.shortsRead++;

        if(component == 0)
        {
            this.velocityXFloat = buf.readFloat();
        }
        else if(component == 1)
        {
            this.velocityYFloat = buf.readFloat();
        }
        else
        {
            this.velocityZFloat = buf.readFloat();
        }

        // The returned 0 fills the packet's own short fields, so readers must use the float
        // getters to get the real velocity.
        return 0;
    }

    @Redirect(method = "write", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/PacketByteBuf;writeShort(I)Lio/netty/buffer/ByteBuf;"))
    private ByteBuf redirectWriteShortToFloat(class_2540 buf, int velocity)
    {
        // The modulo keeps the x, y, z cycle if write runs more than once on the same packet, so
        // the fourth call maps back to x. The short argument that would have been written is
        // ignored.
        int component = this.shortsWritten++ % 3;

        if(component == 0)
        {
            buf.writeFloat(this.velocityXFloat);
        }
        else if(component == 1)
        {
            buf.writeFloat(this.velocityYFloat);
        }
        else
        {
            buf.writeFloat(this.velocityZFloat);
        }

        return buf;
    }

    /**
     * These are the accessors for VelocityPacketFloats. A setter changes what a later write sends.
     */
    @Override
    public float getVelocityXFloat()
    {
        return this.velocityXFloat;
    }

    @Override
    public void setVelocityXFloat(float velocityXFloat)
    {
        this.velocityXFloat = velocityXFloat;
    }

    @Override
    public float getVelocityYFloat()
    {
        return this.velocityYFloat;
    }

    @Override
    public void setVelocityYFloat(float velocityYFloat)
    {
        this.velocityYFloat = velocityYFloat;
    }

    @Override
    public float getVelocityZFloat()
    {
        return this.velocityZFloat;
    }

    @Override
    public void setVelocityZFloat(float velocityZFloat)
    {
        this.velocityZFloat = velocityZFloat;
    }
}
