// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;
import java.util.*;
import net.minecraft.locale.*;
public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final String fallback;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;
	MutableComponent(String text, String key, String fallback, Object[] args) {
		this.text = text;
		this.key = key;
		this.fallback = fallback;
		this.args = args;
	}
	public MutableComponent append(String text) { return append(Component.literal(text)); }
	public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
	public MutableComponent setStyle(Style style) { this.style = style; return this; }
	public MutableComponent copy() {
		var copy = new MutableComponent(text, key, fallback, args);
		copy.siblings.addAll(siblings);
		copy.style = style;
		return copy;
	}
	public String getString() {
		var out = new StringBuilder();
		if (text != null) {
			out.append(text);
		} else {
			var strings = new Object[args.length];
			for (var i = 0; i < args.length; i++) { strings[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]); }
			// String.format throws on a malformed pattern here, unlike Minecraft, which falls back
			// to showing the raw translated text.
			out.append(String.format(Language.getInstance().getOrDefault(key, fallback != null ? fallback : key), strings));
		}
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}
}
