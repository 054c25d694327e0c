/*
 * Compares the value from method_6032 between successive method_5773 calls on each class_1309 and
 * records every change as a DamageEntry in DamageTracker. The client's own player is excluded. The
 * per-instance field adi$prevHealth holds the last seen value, and any negative value means there
 * is no baseline. Changes are filtered by indicatorTarget, by distance to the player, and by the
 * showDmg and showHealing flags, then halved in HEARTS mode. In HOLO mode each change is also
 * shown right away as a hologram.
 */
package mod.harinezumi_dev.adi.mixin;

import mod.harinezumi_dev.adi.config.AdiConfig;
import mod.harinezumi_dev.adi.damage.DamageEntry;
import mod.harinezumi_dev.adi.damage.DamageTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.ray.HologramAPI.HologramAPI;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Unique
    private float adi$prevHealth = -1f;

    @Shadow
    public abstract float method_6032();

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void adi$onTick(CallbackInfo ci) {
        class_1309 entity = (class_1309)(Object)this;
        if (!entity.method_73183().method_8608()) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || entity == client.field_1724) return;

        AdiConfig cfg = AdiConfig.get();

        boolean isMob = entity instanceof class_1588;
        boolean isPlayer = entity instanceof class_1657;
        // The switch covers every indicatorTarget case, and an entity that is neither isMob nor
        // isPlayer is never tracked, even under ALL.
        boolean shouldTrack = switch (cfg.indicatorTarget) {
            case MOBS -> isMob;
            case PLAYERS -> isPlayer;
            case ALL -> isPlayer || isMob;
        };

        // Resetting the baseline here means the first call after coming back in range only
        // re-seeds it, so changes made while filtered out are never reported.
        if (!shouldTrack || entity.method_5739(client.field_1724) > 64.0) {
            adi$prevHealth = -1f;
            return;
        }

        float current = entity.method_6032();
        if (adi$prevHealth < 0) {
            adi$prevHealth = current;
            return;
        }

        // For example, a previous value of 20 and a current value of 14 give -6, which HEARTS mode
        // halves to -3 and shows as "-3 ♥".
        float rawDelta = current - adi$prevHealth;
        adi$prevHealth = current;

        // The baseline is already updated, so changes smaller than 0.001 are dropped for good, not
        // added up.
        if (Math.abs(rawDelta) < 0.001f) return;

        if (rawDelta < 0 && !cfg.showDmg) return;
        if (rawDelta > 0 && !cfg.showHealing) return;

        float displayDelta = cfg.showDmgAs == AdiConfig.ShowAs.HEARTS ? rawDelta / 2f : rawDelta;

        // For a player the entity itself is stored, and for anything else null is stored.
        class_1657 sourcePlayer = isPlayer ? (class_1657)entity : null;
        // The text starts three quarters of method_17682 above the entity position, so a value of
        // 2.0 lifts it by 1.5.
        class_243 spawnPos = entity.method_73189().method_1031(0, entity.method_17682() * 0.75, 0);
        DamageTracker.addEntry(new DamageEntry(displayDelta, sourcePlayer, spawnPos));

        if (cfg.showType == AdiConfig.ShowType.HOLO) {
            float abs = Math.abs(displayDelta);
            String num = (abs == Math.floor(abs)) ? String.valueOf((int)abs) : String.format("%.1f", abs);
            String suffix = cfg.showDmgAs == AdiConfig.ShowAs.HEARTS ? "♥" : "HP";
            String text = displayDelta > 0 ? "+" + num + " " + suffix : "-" + num + " " + suffix;
            class_124 color = displayDelta > 0 ? class_124.field_1060 : class_124.field_1061;
            class_2561 component = class_2561.method_43470(text).method_27692(color);

            // Each offset falls in the range [-0.3, 0.3), which spreads repeated numbers sideways.
            float offsetX = (float)(Math.random() - 0.5) * 0.6f;
            float offsetZ = (float)(Math.random() - 0.5) * 0.6f;

            double x = spawnPos.field_1352 + offsetX;
            double y = spawnPos.field_1351;
            double z = spawnPos.field_1350 + offsetZ;

            HologramAPI.create(component, x, y, z)
                    .lifetime((int)(cfg.showInSeconds * 20))
                    .shadow(true)
                    .scale(1.0f)
                    .renderDistance(32f)
                    .onUpdate(h -> h.y += 0.008f);
        }
    }
}
