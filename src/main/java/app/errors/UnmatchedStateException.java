package app.errors;

import kotlin.NoWhenBranchMatchedException;

// Adapts kotlin.NoWhenBranchMatchedException under the name the code uses.
public final class UnmatchedStateException extends NoWhenBranchMatchedException {
}
