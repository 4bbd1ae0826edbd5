// Stand-in for brigadier's CommandSyntaxException: a command line the dispatcher refuses.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
