// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit;

public class FireworkEffect {

    public enum Type {
        BALL, BALL_LARGE, BURST
    }

    private final String description;

    private FireworkEffect(String description) {
        this.description = description;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return description;
    }

    public static class Builder {

        private boolean flicker;
        private boolean trail;
        private Type type = Type.BALL;
        private Color color;
        private Color fade;

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        /**
         * Keeps only the last colour, whereas Bukkit's builder collects every colour given; build
         * also runs with no colour, which Bukkit rejects with an exception.
         */
        public Builder withColor(Color color) {
            this.color = color;
            return this;
        }

        public Builder withFade(Color fade) {
            this.fade = fade;
            return this;
        }

        public FireworkEffect build() {
            return new FireworkEffect(type + " " + color + " fading to " + fade
                    + (flicker ? " flicker" : "") + (trail ? " trail" : ""));
        }
    }
}
