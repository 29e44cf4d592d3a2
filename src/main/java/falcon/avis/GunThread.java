/*
 * Runs a client-side firing loop on its own single background thread, which polls every 6 ms to
 * decide whether the held item may shoot, then hands the shot itself to the client thread through
 * client.execute. The shared singleton keeps the slot-switch timing and the firing flag. setFiring
 * toggles the flag from outside, start begins the loop, and stop shuts the executor down for good.
 * Each poll checks, in order, for a slot change, the swap delay and the stack, then applies the
 * rules for flare guns or other guns. It records the shot time in AvisUtil.lastShootTimes, so the
 * per-item cooldown from AvisUtil.getShootCooldown gates the next shot.
 */
package falcon.avis;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import falcon.avis.item.AvisFlareGun;
import falcon.avis.item.AvisGunItem;
import falcon.avis.particle.AvisParticleTypes;

import io.netty.buffer.Unpooled;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_638;

public class GunThread {
    private static GunThread INSTANCE;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactoryBuilder().setNameFormat("avis-gun-%d").build()
    );

    /**
     * volatile because setFiring writes it from another thread while the executor thread reads it
     * on every poll.
     */
    private volatile boolean firing = false;

    private long lastShotTime = 0;
    /**
     * Stamped with the poll time whenever the selected slot index changes; timeHeldMs is measured
     * from it.
     */
    private long lastSlotChangeTime = 0;
    /**
     * -1 matches no slot index, so the first poll always counts as a slot change and returns
     * without shooting.
     */
    private int lastSlot = -1;
    /**
     * Milliseconds that must pass after a slot change before a shot is allowed.
     */
    private int swapCooldown = 120;


    private GunThread() {}

    public static GunThread getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GunThread();
        }
        return INSTANCE;
    }

    public void start(class_310 client) {
        // Scheduled with no initial delay and a 6 ms period. Calling start twice would queue two
        // loops on the same thread.
        executor.scheduleAtFixedRate(() -> {
            if (client.field_1724 == null || client.field_1687 == null) return;

            class_1799 held = client.field_1724.method_6047();
            class_1792 item = held.method_7909();
            long currentTimeMs = System.currentTimeMillis();

            // Computed before the slot check, so it uses the old timestamp on the poll that sees a
            // change, but that poll returns anyway.
            long timeHeldMs = currentTimeMs - lastSlotChangeTime;

            int cooldownMs = AvisUtil.getShootCooldown(item);
            // Defaults to 0 for an item that has never fired, so its first shot always clears the
            // cooldown.
            long lastShootMs = AvisUtil.lastShootTimes.getOrDefault(item, 0L);

            int currentSlot = client.field_1724.method_31548().field_7545;
            if (currentSlot != lastSlot) {
                lastSlot = currentSlot;
                lastSlotChangeTime = currentTimeMs;
                lastShotTime = 0;
                return;
            }

            // short delay after switching slots before shooting is allowed
            if (timeHeldMs < swapCooldown) return;

            if (held.method_7960()) return;

            // The flare gun path needs no magazine. It applies recoil, the muzzle flash and
            // flareCooldown 60 on the client thread, then sends SHOOT_FLARE_ID with an empty
            // buffer.
            if (item instanceof AvisFlareGun) {
                if (client.field_1724.method_7325()) return;
                if (currentTimeMs - lastShootMs < cooldownMs) return;
                if (!firing) return;

                client.execute(() -> {
                    class_638 world = client.field_1687;
                    world.method_8406(AvisParticleTypes.FLASH, client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(), 0, 0, client.field_1724.method_5628());
                    // Adds 12 times (1 + 0.85 * a random draw), which is 12 or more and under
                    // about 22.2, then passes the sum to method_15363 with the bounds 0 and 32.
                    AvisUtil.viewRecoil = class_3532.method_15363(AvisUtil.viewRecoil + (12 * (1.0f + (world.field_9229.method_43057() * .85f))), 0f, 32f);
                    // A centred draw times 2.5; for example, a draw of 0.9 gives (0.9 - 0.5) * 2.5
                    // = 1.0.
                    AvisUtil.recoilYaw  = (world.field_9229.method_43057() - 0.5f) * 2.5f;
                    AvisUtil.viewmodelRecoil = 1.85f * (1.0f + (world.field_9229.method_43057() * .33f));
                    AvisUtil.muzzleFlash = 1f;
                    AvisUtil.flareCooldown = 60;
                    ClientPlayNetworking.send(AvisPackets.SHOOT_FLARE_ID, PacketByteBufs.empty());
                });
                // Recorded on the executor thread as soon as the task is queued, so the cooldown
                // counts from the poll time, not from when the task runs.
                AvisUtil.lastShootTimes.put(item, currentTimeMs);
            } else if (item instanceof AvisGunItem gunItem) {
                if (gunItem.isReloading(held)) return;
                if (client.field_1724.method_7325()) return;
                if (currentTimeMs - lastShootMs < cooldownMs) return;
                if (!firing) return;

                client.execute(() -> {
                    // The two shotgun items fire five pellets around one shared base direction;
                    // every other gun fires one call to shoot.
                    if (item == AvisGunItem.SHOTGUN || item == AvisGunItem.AUTO_SHOTGUN) {
                        class_4184 camera = client.field_1773.method_19418();
                        float basePitch = camera.method_19329();
                        // Pitch is offset by 1.35 times the current viewRecoil and yaw by
                        // recoilYaw, so the pellets follow the kicked view.
                        basePitch -= AvisUtil.viewRecoil * 1.35f;
                        float baseYaw = camera.method_19330();
                        baseYaw += AvisUtil.recoilYaw;
                        class_243 baseDirection = class_243.method_1030(basePitch, baseYaw);
                        // The direction is negated for the one combination where method_31034 is
                        // false and method_31035 is true.
                        if (!client.field_1690.method_31044().method_31034() && client.field_1690.method_31044().method_31035()) {
                            baseDirection = baseDirection.method_1021(-1);
                        }

                        final int pelletCount = 5;

                        for(int i = 0; i < pelletCount; i++) {
                            // This returns from the whole task, not just the loop. With one round
                            // left, all five pellets still fire because the round is only removed
                            // at i == 4.
                            if(gunItem.getCurrentMag(held) <= 0) return;

                            // one round is consumed per shot, on the last pellet
                            if(i == pelletCount - 1) {
                                // The ammo packet carries two ints: the new magazine count, then
                                // the selected slot index.
                                gunItem.setCurrentMag(held, gunItem.getCurrentMag(held) - 1);
                                class_2540 buf = new class_2540(Unpooled.buffer());
                                buf.writeInt(gunItem.getCurrentMag(held));
                                buf.writeInt(client.field_1724.method_31548().field_7545);
                                ClientPlayNetworking.send(AvisPackets.AMMO_ID, buf);
                                AvisUtil.lastShootTimes.put(item, currentTimeMs);
                            }

                            Random rand = new Random();
                            // The fourth argument is true only for the first pellet, and each
                            // pellet passes its index and the shared direction.
                            AvisUtil.shoot(client, rand, true, i == 0, i, baseDirection);

                            if(i == pelletCount - 1 && client.field_1690.method_31044().method_31034()) {
                                client.field_1687.method_8406(AvisParticleTypes.FLASH, client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(), 0, 0, client.field_1724.method_5628());
                            }
                        }
                    } else {
                        // A single-shot gun with an empty magazine does nothing here, and no
                        // packet is sent.
                        if(gunItem.getCurrentMag(held) <= 0) return;

                        gunItem.setCurrentMag(held, gunItem.getCurrentMag(held) - 1);
                        class_2540 buf = new class_2540(Unpooled.buffer());
                        buf.writeInt(gunItem.getCurrentMag(held));
                        buf.writeInt(client.field_1724.method_31548().field_7545);
                        ClientPlayNetworking.send(AvisPackets.AMMO_ID, buf);

                        Random rand = new Random();
                        AvisUtil.shoot(client, rand, false, true, 0, null);

                        // Ammo types 0 and 6 never get a flash particle; all other types get one
                        // only when method_31034 is true.
                        if(gunItem.getAmmoType() != 0 && gunItem.getAmmoType() != 6) {
                            if(client.field_1690.method_31044().method_31034()) {
                                client.field_1687.method_8406(AvisParticleTypes.FLASH, client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(), 0, 0, client.field_1724.method_5628());
                            }
                        }
                    }
                });
                // The shot time is stored even when the queued task later returns early on an
                // empty magazine, so an empty gun still waits out its cooldown between attempts.
                AvisUtil.lastShootTimes.put(item, currentTimeMs);
            }
        }, 0, 6, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        // The loop ends permanently. The executor is final and the singleton is kept, so a later
        // start would be rejected by the shut-down executor.
        executor.shutdownNow();
    }

    public void setFiring(boolean value) {
        this.firing = value;
    }
}
