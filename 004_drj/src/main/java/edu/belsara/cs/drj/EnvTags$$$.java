package edu.belsara.cs.drj;

/** Marks the interaction environment.
 */
interface EnvTags$$$ {
}
