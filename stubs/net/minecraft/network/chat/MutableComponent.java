// Stand-in for Minecraft's MutableComponent: a line of text with a colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {
    public ChatFormatting style;

    MutableComponent(String text) {
        super(text);
    }

    public MutableComponent m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }
}
