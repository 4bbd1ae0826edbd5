// Stand-in for brigadier's CommandDispatcher: parses a line along the registered nodes and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) {
            ArgumentBuilder<S> parent = node;
            node = null;
            // Children go in registration order and an argument child takes any word, unlike
            // brigadier, which tries a matching literal first.
            for (ArgumentBuilder<S> child : parent.children) {
                if (!child.requirement.test(source))
                    continue;
                if (child.type != null) {
                    context.arguments.put(child.name, child.type.parse(word));
                } else if (!child.name.equals(word)) {
                    continue;
                }
                node = child;
                break;
            }
            if (node == null)
                break;
        }
        if (node == null || node.command == null)
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
        return node.command.applyAsInt(context);
    }
}
