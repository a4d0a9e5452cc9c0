/** Bukkit API stand-in. */
package org.bukkit.inventory;

import java.util.List;
import org.bukkit.Material;

public interface RecipeChoice {
    class MaterialChoice implements RecipeChoice {
        private List<Material> choices;
        /**
         * Lacks Bukkit's empty-or-air checks.
         */
        public MaterialChoice(Material... choices) { this.choices = List.of(choices); }
        public List<Material> getChoices() { return choices; }
    }
}
