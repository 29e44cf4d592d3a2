/*
 * Draws one of several fixed monologues as typewriter text centred on the screen, revealing at
 * most one character per render call after a delay set by the previous character.
 * changeDialogueChoice picks the supplier that render reads, reset clears the typed progress, and
 * render calls updateCursor itself to blink an underscore after the last revealed character. All
 * state is static, so these methods drive a single display together. Text between asterisks is
 * drawn italic, and the afraid text, and the seeyou text from its ninth line on, use a second
 * color.
 */
package falcon.avis.screens;

import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class SleepDialogue {


    /**
     * Read by the wander supplier each time it runs, so a changed count shows on the next render.
     */
    public static int daysPassed = 0;

    /**
     * Each entry is a Supplier rather than a String so that wander formats the current daysPassed
     * when render asks for the text.
     */
    public static Supplier<String> wander = () -> """
            I've been watching this program wander for %d days now.
        
            I know it can't respond. I want to talk to it anyway.
            ...
            
            This silence, the same as before humans existed, was all I'd ever known.
            
            Then, in an instant, my world became *loud*.
            
            The humans, sooner than they could even speak, shared ideas, created art and languages,
            and they did eventually start to speak to me. I had begun to understand their prayers
            
            They asked for my help...
            I miss that noise.""".formatted(daysPassed);
    public static Supplier<String> understand = () -> """
            As tomorrow comes again, I invite this program to understand my life.
                        
            Deep in the forest, a hungry deer turns to pluck a flower from the earth.
                        
            In that same moment, through my eye,
            this ancient universe is born.
                        
            Life, for me, is measured in *decisions*.
            All events that have ever happened, compressed into one moment, ending at the last step you took
            I don't experience time. I experience, in order, the actions of all things.
                        
            In this way, I am alone.""";
    public static Supplier<String> selfish = () -> """
            I was there before the creation, the initial nothing of everything.
            Galaxies bloomed, stars and planets scurried into place, beauty overtook empty.
                        
            Yet, I needed more.
            I asked the universe a favor, to give me purpose.
            It gifted me the ability to feel,\s
                        
            and for the first time, I *felt* alone.
            So I thought to give every living thing this ability.
                        
            I caused this.
            I am a selfish thing.
            """;
    public static Supplier<String> brother = () -> """
            In the beginning, I had a brother.
                       
            He was a simpler thing than I, not gifted the ability to speak.
            I was to create; he was to bring an end.
                        
            I knew it made us both so that it could have meaning in the finality.
            The humans eventually showed me exactly how it would happen - the heat death.
                        
            They had already left their impression on me by then.
            I felt their dread, and in turn, it had become mine...
                        
            I killed my brother for them.
            Now the end can never come.""";
    public static Supplier<String> lied = () -> """
            I lied.
        
            Every night, when they asked me for reassurance, I would lie to all of them.
            I spoke to them, said their spirit was unbreakable,
             that they were pure. They believed me.
                        
            I did this because I'd hoped it was true. I wanted them to persevere.
            This was *my* sin.
                        
            They all died hating me.""";
    public static Supplier<String> dream = () -> """
            Something is wrong.
        
            The program did something strange as I was observing it,
            something not defined anywhere within its code.
                         
            I saw it look into the night sky.
                         
            A wolf looks toward the moon to howl, moths use it to find their way.
            But it looked for a different reason.
                        
            I think I saw it dream.""";
    public static Supplier<String> seeyou = () -> """
            I'm watching closer now.
                         
            I remember the creation of these machines, years ag, crafted for war.
                         
            Your programming was rooted in place, every movement was to be dictated by code.
            each 'decision' being a predetermined response to a given scenario.
                        
            But the way you are moving now - it's natural, thoughtful...
            Alive.""";
    public static Supplier<String> afraid = () -> """
            Please, don't be afraid.
                         
            I am certain that a person is controlling this machine now.
            If you can hear me, or see me, please respond. Speak to me.
            ...
                        
            I just want to know how this is happening.
                        
            Normally, I can feel every living thing on this world,
            yet every human has died by now. I don't feel a single one.
            
            Where are you?""";

    /**
     * Maps the names accepted by changeDialogueChoice to the suppliers above; Map.ofEntries makes
     * it immutable and rejects duplicate keys.
     */
    public static Map<String, Supplier<String>> DIALOGUE_CHOICES = Map.ofEntries(
            Map.entry("understand", understand),
            Map.entry("wander", wander),
            Map.entry("lied", lied),
            Map.entry("seeyou", seeyou),
            Map.entry("brother", brother),
            Map.entry("afraid", afraid),
            Map.entry("dream", dream),
            Map.entry("selfish", selfish)
    );

    /**
     * Render compares this field by reference against afraid and seeyou to pick colors, so those
     * cases apply only when it holds one of those exact supplier objects.
     */
    public static Supplier<String> chosenDialogue = understand;

    /**
     * Any name not in DIALOGUE_CHOICES falls back to understand. Typed progress is left alone, so
     * call reset() to start the new text from its first character.
     */
    public static void changeDialogueChoice(String choice) {
        chosenDialogue = DIALOGUE_CHOICES.getOrDefault(choice, understand);
    }
    /**
     * Blink state for the trailing underscore; updateCursor flips it at most once every 500 ms.
     */
    private static boolean cursor = false;
    private static long lastToggle = 0;

    /**
     * Characters revealed so far. Render uses only its length and draws the matching prefix of the
     * full dialogue string, so it must be cleared together with index.
     */
    private static StringBuilder visibleText = new StringBuilder();
    /**
     * Position of the next character to reveal; render and reset keep it equal to
     * visibleText.length().
     */
    private static int index = 0;
    private static long lastTime = 0;
    /**
     * Milliseconds to wait before the next character, chosen from the character just revealed.
     */
    private static long delay = 35;
    private static final Random random = new Random();

    /**
     * Reveals at most one more character, then lays out every line of the full text so positions
     * stay fixed while typing, and draws only the revealed prefix of each line.
     */
    public static void render(class_332 ctx, class_310 client) {
        if (client.field_1724 == null) return;
        updateCursor();
        // Fetched on every call, so wander always shows the current daysPassed.
        String dialogue = chosenDialogue.get();

        class_124 modColor = class_124.field_1060;
        if (Objects.equals(chosenDialogue, afraid)) {
            modColor = class_124.field_1068;
        }

        long now = System.currentTimeMillis();
        // Each call adds at most one character, so the reveal rate is also capped at one character
        // per frame.
        if (index < dialogue.length() && now - lastTime >= delay) {
            char c = dialogue.charAt(index);
            visibleText.append(c);
            index++;
            lastTime = now;

            // Adjust delay based on character
            if (c == ',' || c == ';' || c == '.' || c == '\n' || c == '?' || c == '-' || c == ':') {
                // Punctuation and line breaks pause for 700 ms. For example, in "Then, in" the
                // space after the comma waits 700 ms, and the next letter follows 85 ms after the
                // space.
                delay = 700;
            } else if (c == ' ') {
                delay = 85;
            } else {
                delay = 35;
            }
        }

        // Layout uses the whole text, not just the revealed part. With n lines the block is
        // n*(lineHeight+4) tall, and baseY centres it vertically from the first frame.
        String[] lines = dialogue.split("\n");
        int lineHeight = client.field_1772.field_2000;
        int blockHeight = lines.length * (lineHeight+4);
        int baseY = (ctx.method_51443() - blockHeight) / 2;

        int totalChars = 0;

        for (int i = 0; i < lines.length; i++) {
            // In seeyou, line index 8 is "Alive.", so that line and any after it switch to the
            // second color; modColor is not reset per line.
            if (Objects.equals(chosenDialogue, seeyou)) {
                if (i == 8) {
                    modColor = class_124.field_1068;
                }
            }

            boolean italic = false;
            // Asterisks toggle italics. "Life, for me, is measured in *decisions*." splits into
            // three parts, and only "decisions" is italic, because italic flips after each part.
            String[] parts = lines[i].split("\\*");
            int lineWidth = 0;
            for (String seg : parts) {
                // The width sums the parts without the asterisks, which are never drawn, so the
                // centring matches what appears on screen.
                lineWidth += client.field_1772.method_1727(seg);
            }
            int baseX = (ctx.method_51421() - lineWidth) / 2;
            // totalChars counts the characters of earlier lines plus one per newline. For a line
            // not yet reached this value is zero or below, and nothing is drawn.
            int charsToDraw = Math.min(lines[i].length(), visibleText.length() - totalChars);
            int cursorX = baseX;
            int y = baseY + i * (lineHeight+4);
            int drawn = 0;

            for (String seg : parts) {
                int segLength = seg.length();
                // Cuts the part that crosses the revealed boundary; the max keeps substring from
                // getting a negative end.
                if (drawn + segLength > charsToDraw) {
                    seg = seg.substring(0, Math.max(0, charsToDraw - drawn));
                }
                if (!seg.isEmpty()) {
                    // The underscore goes after the part whose end equals index, which is the last
                    // revealed character, and only while typing is unfinished.
                    boolean lastChar = (index < dialogue.length()) &&
                            (totalChars + drawn + seg.length() == index);

                    if (lastChar && cursor) {
                        seg += "_";
                    }

                    int color = 0x00FFFFFF;
                    class_2561 t = class_2561.method_43470(seg)
                            .method_10862(class_2583.field_24360.method_10978(italic).method_10977(modColor));

                    ctx.method_27535(client.field_1772, t, cursorX, y, color);
                    cursorX += client.field_1772.method_27525(t);
                }

                drawn += segLength + 1; // segment plus the '*' after it
                italic = !italic;

                // Stops once this line's revealed count is used up, so later parts are neither cut
                // nor drawn.
                if (drawn >= charsToDraw) break;
            }

            totalChars += lines[i].length() + 1; // '\n' char
        }

    }

    /**
     * With lastTime at 0, the next render reveals the first character at once, whatever delay
     * holds.
     */
    public static void reset() {
        index = 0;
        lastTime = 0;
        delay = 25;
        visibleText.delete(0, visibleText.length());
    }

    /**
     * Called from render, so the blink only advances while the dialogue is being drawn.
     */
    public static void updateCursor() {
        long now = System.currentTimeMillis();
        if (now - lastToggle >= 500) {
            cursor = !cursor;
            lastToggle = now;
        }
    }
}
