/*
 * Base entity for the mod's birds, built on class_1429. Two boolean keys in field_6011, IDLE and
 * PECK, control everything else here. When the world's field_9236 is set, method_5773 starts or
 * stops idleState and peckState from those keys. On every tick it also recomputes isFlying and
 * counts ticks since pecking began, playing timed sounds for MourningDoveEntity, CardinalEntity
 * and TitmouseEntity and, at count 59, possibly dropping one AvisItem.WORM ahead of the head.
 * method_5670 separately rolls a random number for an optional second sound.
 */
package falcon.avis.entity;

import falcon.avis.entity.ai.AvisBirdGoal;
import falcon.avis.entity.ai.ShortLookGoal;
import falcon.avis.entity.city.MourningDoveEntity;
import falcon.avis.entity.nature.CardinalEntity;
import falcon.avis.entity.nature.TitmouseEntity;
import falcon.avis.item.AvisItem;

import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1331;
import net.minecraft.class_1347;
import net.minecraft.class_1376;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7094;

import org.jetbrains.annotations.Nullable;

public class AvisBirdEntity extends class_1429 {
    /**
     * IDLE and PECK come from two separate calls with identical arguments and are read and written
     * as distinct keys by the getters and setters below; their starting values are set in
     * method_5693.
     */
    private static final class_2940<Boolean> IDLE = class_2945.method_12791(AvisBirdEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> PECK = class_2945.method_12791(AvisBirdEntity.class, class_2943.field_13323);

    public final class_7094 idleState = new class_7094();
    public final class_7094 peckState = new class_7094();

    public boolean isFlying;

    public AvisBirdEntity(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
        this.method_49477(1.5f);
        this.field_6207 = new class_1331(this, 10, false);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null;
    }

    @Override
    protected void method_5959() {
        // Adds four goals to field_6201 at priorities 0, 1, 5 and 5; AvisBirdGoal is given 0.55,
        // and ShortLookGoal is given class_1657 with 12.0 and -2.0.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new AvisBirdGoal(this, 0.55));
        
        this.field_6201.method_6277(5, new class_1376(this));
        this.field_6201.method_6277(5, new ShortLookGoal(this, class_1657.class, 12.0F, -2.0F));
    }
    
    // Birds take no fall damage
    @Override
    protected void method_5623(double v, boolean bl, class_2680 blockState, class_2338 blockPos) {

    }

    /**
     * Each state follows its flag: it is started at the current field_6012 only when method_41327
     * reports false, so later ticks with the flag still on do not call method_41322 again; once
     * the flag is false the state is stopped.
     */
    private void setupAnimationStates() {
        if(this.isIdle()) {
            if(!this.idleState.method_41327())
                this.idleState.method_41322(this.field_6012);
        } else {
            this.idleState.method_41325();
        }
        if(this.isPecking()) {
            if(!this.peckState.method_41327())
                this.peckState.method_41322(this.field_6012);
        } else {
            this.peckState.method_41325();
        }
    }

    @Override
    protected float method_6107() {
        // This value 5 is reused in method_5670 as the second argument of method_5783 for the
        // secondary sound.
        return 5f;
    }

    /**
     * Holds a roll bounded by 3200 from getRandomAmbientChance; a roll of zero lets the secondary
     * sound play on the next qualifying method_5670 call.
     */
    private int ambientChance = this.getRandomAmbientChance();

    private int getRandomAmbientChance() {
        return this.field_5974.method_43048(3200);
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // Both this hook and getAmbientSound2 return null, so the sound branch in method_5670
        // plays nothing at this level.
        return null;
    }

    @Nullable
    protected class_3414 getAmbientSound2() {
        return null;
    }
    @Override
    public void method_5670() {
        super.method_5670();

        // Daytime only: roughly one in 3200 ticks plays the secondary ambient sound
        if (this.method_5805() && this.method_37908().method_8530()) {
            // The stored roll is checked first and then replaced, so each qualifying call uses one
            // roll; with a null getAmbientSound2 the roll still advances but nothing plays.
            if (this.ambientChance == 0 && this.getAmbientSound2() != null) {
                this.method_5783(this.getAmbientSound2(), this.method_6107(), this.method_6017());
            }
            this.ambientChance = this.getRandomAmbientChance();
        }
    }


    /**
     * bugTicks counts method_5773 calls since isPecking last turned true, and is zero whenever
     * counting is off.
     */
    private int bugTicks = 0;
    private boolean shouldTickBugs = false; // Tracks if bugTicks should increment
    private boolean previousEat = false;   // Tracks the previous state of isPecking()

    @Override
    public void method_5773() {
        super.method_5773();
        if(this.method_37908().field_9236) {
            setupAnimationStates();
        }
        // Recomputed every tick as true only when neither method_24828 nor method_5799 is true.
        this.isFlying = !this.method_24828() && !this.method_5799();

        // Start counting bugTicks when isPecking() transitions from false to true
        if (this.isPecking() && !previousEat) {
            shouldTickBugs = true;
        }

        // Stop counting bugTicks when isPecking() transitions from true to false
        if (!this.isPecking() && previousEat) {
            shouldTickBugs = false;
        }

        // Increment bugTicks only while shouldTickBugs is true
        if (shouldTickBugs) {
            bugTicks++;
        } else {
            bugTicks = 0; // Reset bugTicks if inactive
        }

        // Cues fire at exact counts: MourningDoveEntity plays class_3417.field_14573 at 51 and 58
        // with last arguments 0.75 then 0.85, while CardinalEntity and TitmouseEntity play it at
        // 38, 49 and 55; other classes get no sound but can still drop a worm.
        if(this instanceof MourningDoveEntity) {
            if (bugTicks == 51) {
                this.method_5783(class_3417.field_14573, 0.25f, 0.75f);
            }
            if (bugTicks == 58) {
                this.method_5783(class_3417.field_14573, 0.25f, 0.85f);
            }
        } else if(this instanceof CardinalEntity || this instanceof TitmouseEntity) {
            if (bugTicks == 38) {
                this.method_5783(class_3417.field_14573, 0.25f, 0.85f);
            }
            if (bugTicks == 49) {
                this.method_5783(class_3417.field_14573, 0.25f, 0.75f);
            }
            if (bugTicks == 55) {
                this.method_5783(class_3417.field_14573, 0.25f, 0.85f);
            }

        }

        // Drop a worm from the beak when a player is within 35 blocks and few items lie around
        if (bugTicks == 59 && this.method_37908().method_18456().stream()
                .anyMatch(player -> player.method_5858(this) <= 1225) &&
                this.method_37908().method_8390(class_1542.class, this.method_5829().method_1014(4), item -> true).size() <= 4) {
            class_1799 itemStack = new class_1799(AvisItem.WORM, 1);
            float realYaw = this.field_6241;
            // Math.toRadians shows field_6241 is in degrees; with the 0.5 factor, 0 gives x 0 and
            // z 0.5, while 90 gives x -0.5 and z about 0.
            double radians = Math.toRadians(realYaw);
            double forwardX = -Math.sin(radians) * 0.5;
            double forwardZ = Math.cos(radians) * 0.5;
            // The spawn point is the entity position plus that horizontal offset, raised by
            // method_5751.
            class_243 headPosition = this.method_19538().method_1031(forwardX, this.method_5751(), forwardZ);
            class_1542 itemEntity = new class_1542(this.method_37908(), headPosition.field_1352, headPosition.field_1351, headPosition.field_1350, itemStack);
            this.method_37908().method_8649(itemEntity);
        }

        // Update previousEat to the current state
        previousEat = this.isPecking();
    }


    /**
     * Nothing in this class calls setIdle or setPecking; these accessors only read and write the
     * IDLE and PECK keys in field_6011.
     */
    public boolean isIdle() {
        return this.field_6011.method_12789(IDLE);
    }

    public void setIdle(final boolean idle) {
        this.field_6011.method_12778(IDLE, idle);
    }

    public boolean isPecking() {
        return this.field_6011.method_12789(PECK);
    }
    public void setPecking(final boolean peck) {
        this.field_6011.method_12778(PECK, peck);
    }

    /**
     * Starting values for IDLE and PECK are registered here after super.method_5693(); isIdle and
     * isPecking read these keys, so they depend on this registration.
     */
    @Override
    protected void method_5693() {
        super.method_5693();

        this.field_6011.method_12784(IDLE, false);
        this.field_6011.method_12784(PECK, false);
    }
    
    /**
     * Starts from class_1308.method_26828, sets field_23720 and field_23719 to 1.0, and sets
     * field_23716 to 4.0.
     */
    public static class_5132.class_5133 defaultBirdAttributes() {
        return class_1308.method_26828()
                       .method_26868(class_5134.field_23720, 1.0)
                       .method_26868(class_5134.field_23719, 1.0)
                       .method_26868(class_5134.field_23716, 4.0);
    }
    
    
}
