/*
 * Adjusts client mouse handling in three ways. A redirect scales one option's value read inside
 * updateMouse while AvisUtil.scoped is set. Two head injections on onMouseScroll turn the scroll
 * wheel into either an editor-mode selector or a player-list scroller, and they cancel the normal
 * scroll whenever they act. Both scroll handlers read and write static fields in AvisUtil, so the
 * mode, list index and scroll offset carry over from one event to the next.
 */
package falcon.avis.mixin;

import falcon.avis.AvisUtil;
import falcon.avis.ClientConfigManager;
import falcon.avis.item.AvisEditorItem;
import falcon.avis.modes.SpawnPoint;

import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class MouseMixin {
	@Shadow
	@Final
	private class_310 field_1779;

	/**
	 * Every getValue call in updateMouse passes through here. The option is compared by identity,
	 * so only the instance returned by method_42495 is scaled and every other option's value
	 * passes through unchanged. Example: a base of 0.5 with a multiplier of 0.6 yields 0.3 while
	 * scoped.
	 */
	@Redirect(method = "updateMouse", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/option/SimpleOption;getValue()Ljava/lang/Object;"))
	public Object adsMultiplier(class_7172<Double> option) {
		class_310 client = class_310.method_1551();
		if(option == client.field_1690.method_42495() && AvisUtil.scoped) {
			double base = option.method_41753();
			double other = ClientConfigManager.getAdsMultiplier();
			return base*other;
		} else {
			return option.method_41753();
		}
	}

	@Inject(method = "onMouseScroll", at = @At("HEAD"), cancellable = true)
	public void editorModeCycle(long window, double horizontal, double vertical, CallbackInfo ci) {
		class_310 client = class_310.method_1551();
		if(client.field_1724 == null) return;

		if(!client.field_1724.method_7337()) return;
		// Acts only while method_1434 on field_1867 is true and the held stack's item is an
		// AvisEditorItem; in any other case vanilla scrolling proceeds.
		if(client.field_1690.field_1867.method_1434() && client.field_1724.method_6047().method_7909() instanceof AvisEditorItem) {
			int length = SpawnPoint.SpawnType.values().length;
			int current = AvisUtil.editorMode.ordinal();
			// A zero vertical delta leaves the mode unchanged, but the scroll is still cancelled.
			if(vertical > 0) current++;
			else if(vertical < 0) current--;

			// Wraps around at both ends. With 4 types, scrolling up from index 3 gives 4, which
			// becomes 0; scrolling down from 0 gives -1, which becomes 3.
			if(current < 0) {
				current = length-1;
			} else if(current >= length) {
				current = 0;
			}

			AvisUtil.editorMode = SpawnPoint.SpawnType.values()[current];
			ci.cancel();
		}
	}

	@Inject(method = "onMouseScroll", at = @At("HEAD"), cancellable = true)
	public void playerListScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
		class_310 client = class_310.method_1551();
		if(client.field_1724 == null) return;

		// Runs in any mode other than "normal" while method_1434 on field_1907 is true. The scroll
		// is cancelled even when the list is too short to move.
		if(!AvisUtil.mode.equalsIgnoreCase("normal") && field_1779.field_1690.field_1907.method_1434() && field_1779.field_1724 != null) {
			int size = field_1779.field_1724.field_3944.method_45732().size();

			// only scroll when the list has more entries than fit on screen
			if(size > AvisUtil.maxPlayerEntries) {
				// Spreads the total scroll distance over the hidden entries. Example:
				// maxPlayerListScroll 100 with 12 players and 8 visible gives 25 per step, so
				// index 4 lands at exactly 100.
				float changeAmt = (float) AvisUtil.maxPlayerListScroll / (size - AvisUtil.maxPlayerEntries);

				if(vertical < 0 && AvisUtil.playerListIndex < size) { //scroll down
					// Caps the index at size minus visible entries, so the last view still shows a
					// full set of entries.
					if(AvisUtil.playerListIndex < size - AvisUtil.maxPlayerEntries) {
						AvisUtil.playerListIndex++;
						AvisUtil.playerListScroll = (changeAmt * AvisUtil.playerListIndex);
					}
				} else if(vertical > 0) { //scroll up
					if(AvisUtil.playerListIndex > 0) {
						AvisUtil.playerListIndex--;
						AvisUtil.playerListScroll = (changeAmt * AvisUtil.playerListIndex);
					}
				}
			}

			ci.cancel();
		}
	}
}
