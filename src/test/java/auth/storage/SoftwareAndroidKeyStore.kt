package auth.storage

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Test stand-in for the device's "AndroidKeyStore" JCA provider, which Robolectric lacks. It does what the program's
 * SecureAccountStorage asks of it (through androidx.security's MasterKey and Tink): AES keys generated from a
 * [KeyGenParameterSpec] under an alias, kept in memory, and a key store that hands them back; and what MSAL's token
 * storage asks: an RSA key pair under an alias, whose public key the key store's certificate gives. The keys are plain
 * software keys, so the JDK's own AES/GCM cipher uses them.
 */
internal class SoftwareAndroidKeyStore : Provider(NAME, "1.0", "software stand-in for the device key store") {
    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
        put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias); certificates.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificate(alias: String): Certificate? = certificates[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is required")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is required")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
            if (random != null) this.random = random
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec)
            val bytes = ByteArray((if (spec.keySize > 0) spec.keySize else 256) / 8).also(random::nextBytes)
            return SecretKeySpec(bytes, "AES").also { keys[spec.keystoreAlias] = it }
        }
    }

    /** An RSA key pair under the spec's alias (MSAL wraps its storage key with one); its certificate carries the public key. */
    class RsaGenerator : KeyPairGeneratorSpi() {
        private var alias = ""
        private var size = 2048

        override fun initialize(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            when (params) {
                is KeyGenParameterSpec -> { alias = params.keystoreAlias; if (params.keySize > 0) size = params.keySize }
                is android.security.KeyPairGeneratorSpec -> { alias = params.keystoreAlias; if (params.keySize > 0) size = params.keySize }
            }
        }

        override fun generateKeyPair(): KeyPair = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(size) }
            .generateKeyPair().also { keys[alias] = it.private; certificates[alias] = PublicKeyCertificate(it.public) }
    }

    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getPublicKey() = key
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey?) = Unit
        override fun verify(key: PublicKey?, sigProvider: String?) = Unit
        override fun toString() = "software key store certificate"
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val keys = ConcurrentHashMap<String, Key>()
        private val certificates = ConcurrentHashMap<String, Certificate>()

        /** Registers the stand-in for this sandbox (a provider of an earlier sandbox's class loader is replaced). */
        fun install() {
            Security.removeProvider(NAME)
            Security.addProvider(SoftwareAndroidKeyStore())
            check(KeyStore.getInstance(NAME).provider is SoftwareAndroidKeyStore && KeyGenerator.getInstance("AES", NAME) != null)
        }
    }
}
