/*
 * Shows a column of centred text messages at the top of the screen. Each fades in, holds and fades
 * out over tick counts given when it is added. addStatus queues messages, tick advances each
 * message's age and alpha and drops those past their total time, and render draws them one row
 * apart. A timer message goes to the front, where updateTimer can replace its text and restart its
 * hold phase.
 */
package falcon.avis.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class StatusBar {

    public static class StatusMessage {
        int age = 0;
        byte alpha = -128;
        int fadeInTicks;
        int stayTicks;
        int fadeOutTicks;
        class_2561 text;

        public boolean timer;
        boolean background;
        int totalTime;
        public StatusMessage(int fadeInTicks, int stayTicks, int fadeOutTicks, class_2561 text, boolean timer, boolean background) {
            this.fadeInTicks = fadeInTicks;
            this.stayTicks = stayTicks;
            this.fadeOutTicks = fadeOutTicks;

            this.text = text;
            this.timer = timer;
            this.background = background;
            this.totalTime = fadeInTicks+stayTicks+fadeOutTicks;
        }

        public void tick() {
            this.age = this.age + 1;
            // For example, with a 10-tick fade-in, age 5 gives 5/10*127 = 63. Alpha then stays at
            // 127 for stayTicks and falls back to 0.
            if (this.age < this.fadeInTicks) {
                float t = ((float)this.age/(float)this.fadeInTicks);
                this.alpha = (byte) ((t * 0x7F));
            } else if (this.age < this.fadeInTicks + this.stayTicks) {
                this.alpha = 0x7F;
            } else if (this.age < this.totalTime) {
                int fadeAge = this.age - this.fadeInTicks - this.stayTicks;
                float t = ((float)fadeAge/(float)this.fadeOutTicks);
                this.alpha = (byte) (((1.0f-t) * 0x7F));
            } else {
                this.alpha = 0;
            }
        }
    }

    public static List<StatusMessage> currentStatusList = new CopyOnWriteArrayList<>();
    private static final short maxStatusMessages = 8;

    public static void addStatus(class_2561 message, int fadeInTicks, int stayTicks, int fadeOutTicks, boolean timer, boolean background) {
        StatusMessage statusMessage = new StatusMessage(fadeInTicks, stayTicks, fadeOutTicks, message, timer, background);
        // Normal messages are dropped once eight are queued. Timer messages always get in, at
        // index 0, where updateTimer looks for them.
        if (currentStatusList.size() < maxStatusMessages || timer) {
            if (timer) {
                currentStatusList.add(0, statusMessage);
            } else {
                currentStatusList.add(statusMessage);
            }
        }
    }

    public static void updateTimer(class_2561 text) {
        StatusMessage message = currentStatusList.isEmpty() ? null : currentStatusList.get(0);
        if (message == null || !message.timer) {
            return;
        }
        message.text = text;
        // Setting age to fadeInTicks puts the message back at the start of its full-alpha hold.
        message.age = message.fadeInTicks;
    }

    public static void tick() {
        // A message is removed only once its age passes totalTime, one tick after its alpha
        // reaches 0.
        currentStatusList.removeIf(msg -> msg.age > msg.totalTime);
        for (StatusMessage statusMessage : currentStatusList) {
            statusMessage.tick();
        }
    }

    public static void render(class_332 context, class_310 client) {
        if (client.field_1690.field_1842) return;

        int index = 0;
        for (StatusMessage statusMessage : currentStatusList) {
            // Messages at age 1 or less, or at totalTime-1 or more, are not drawn but still take a
            // row, so the others do not shift.
            if (!(statusMessage.age > 1 && statusMessage.age < statusMessage.totalTime-1)) {index++; continue;}
            // Rows are lineHeight+4 apart starting at y 5, and alpha*2 fills the color's top byte;
            // for example, 127 gives 254.
            context.method_27535(client.field_1772, statusMessage.text, (client.method_22683().method_4486()/2) - (client.field_1772.method_27525(statusMessage.text)/2), 5+((client.field_1772.field_2000)*index) + (index*4), 0x00FFFFFF + ((statusMessage.alpha * 2) << 24));
            index++;
        }
    }
}
