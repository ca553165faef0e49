/*
 * Computes SHA-256 of a UTF-8 string and returns it as 64 upper-case hex digits, two per digest
 * byte, high nibble first.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import java.security.MessageDigest

/**
 * Hashes strings into upper-case hexadecimal digests.
 */
object Sha256Hasher {
    fun sha256(input: String): String {
        return digestHex(algorithm = "SHA-256", input = input)
    }

    private fun digestHex(algorithm: String, input: String): String {
        val digest = MessageDigest.getInstance(algorithm)
        val bytes = digest.digest(input.toByteArray(Charsets.UTF_8))
        val builder = StringBuilder(bytes.size * 2)
        bytes.forEach { byte ->
            val value = byte.toInt()
            // Masking after the shift undoes sign extension: byte 0xFF gives value -1, shr 4 is
            // still -1, and and 0xF gives 15, so 'F'.
            builder.append("0123456789ABCDEF"[value shr 4 and 0xF])
            builder.append("0123456789ABCDEF"[value and 0xF])
        }
        return builder.toString()
    }
}
