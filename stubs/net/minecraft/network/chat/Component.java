// Stand-in for Minecraft's chat Component: a line of text.
package net.minecraft.network.chat;

public class Component {
    public final String text;

    Component(String text) {
        this.text = text;
    }

    public static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }
}
