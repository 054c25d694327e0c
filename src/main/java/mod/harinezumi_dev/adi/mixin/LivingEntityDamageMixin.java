/*
 * Spawns floating text for recent changes recorded in DamageTracker, running at the end of
 * method_6074 on class_1309 and only when showType is HOLO. Each tracker entry whose stored
 * position is within the method_1025 limit of 4.0 from this entity and is at most 300 ms old gets
 * one hologram, drawn at scale 1.5.
 */
package mod.harinezumi_dev.adi.mixin;

import mod.harinezumi_dev.adi.config.AdiConfig;
import mod.harinezumi_dev.adi.damage.DamageEntry;
import mod.harinezumi_dev.adi.damage.DamageTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.ray.HologramAPI.HologramAPI;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public class LivingEntityDamageMixin {

    @Inject(method = "method_6074", at = @At("TAIL"))
    private void adi$onActuallyHurt(CallbackInfo ci) {
        class_1309 entity = (class_1309)(Object)this;
        if (!entity.method_73183().method_8608()) return;

        AdiConfig cfg = AdiConfig.get();
        if (cfg.showType != AdiConfig.ShowType.HOLO) return;

        for (DamageEntry entry : DamageTracker.getEntries()) {
            class_243 entityPos = entity.method_73189();
            // Position and age filters both have to pass, so an older entry at the same spot is
            // still skipped.
            if (entityPos.method_1025(entry.worldPos) > 4.0) continue;
            // For example, an entry made at 1000 ms and checked at 1350 ms is 350 ms old, over the
            // limit, and is skipped.
            if (System.currentTimeMillis() - entry.spawnTimeMs > 300L) continue;
            float abs = Math.abs(entry.delta);
            // Whole values drop the decimals, so 3.0 prints "3" while 2.5 prints "2.5";
            // String.format uses the default locale's decimal separator.
            String num = (abs == Math.floor(abs)) ? String.valueOf((int)abs) : String.format("%.1f", abs);
            String suffix = cfg.showDmgAs == AdiConfig.ShowAs.HEARTS ? "♥" : "HP";
            String text = entry.isHealing() ? "+" + num + " " + suffix : "-" + num + " " + suffix;
            class_124 color = entry.isHealing() ? class_124.field_1060 : class_124.field_1061;
            class_2561 component = class_2561.method_43470(text).method_27692(color);

            // The entry's offsets shift only X and Z, and Y stays at the stored height.
            double spawnX = entry.worldPos.field_1352 + entry.offsetX;
            double spawnY = entry.worldPos.field_1351;
            double spawnZ = entry.worldPos.field_1350 + entry.offsetZ;

            // Lifetime is showInSeconds times 20, so 1.5 becomes 30, and each update raises y by
            // 0.008.
            HologramAPI.create(component, spawnX, spawnY, spawnZ)
                    .lifetime((int)(cfg.showInSeconds * 20))
                    .shadow(true)
                    .scale(1.5f)
                    .renderDistance(32f)
                    .onUpdate(h -> h.y += 0.008f);
        }
    }
}
