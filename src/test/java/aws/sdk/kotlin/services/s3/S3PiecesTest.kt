/*
 * Each test builds a fresh S3Client through s3, whose HTTP engine is the recording Engine, runs
 * one operation and then checks what the client sent (method, query, headers, body), what it made
 * of the canned reply, or which exception it threw. The engine answers every call itself with a
 * fixed status and body, so no request leaves the process. The tests cover request bodies,
 * response parsing, error documents, repeated XML elements in both directions and the model
 * builders' copy, equality and redaction.
 */
package aws.sdk.kotlin.services.s3

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.s3.model.*
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngineBase
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngineConfig
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.test.*

/**
 * Drives the real S3Client over a recording engine, so the pieces' serde classes do the work. It runs on the
 * Android host, where the SDK's runtime finds android.os.Build; the app itself is not started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class S3PiecesTest {
    // Keeps only the most recent request and its body, overwritten on every call; a null reply
    // becomes an empty response body.
    private class Engine(val status: Int, val reply: String?) : HttpClientEngineBase("pieces") {
        override val config = HttpClientEngineConfig.Default
        lateinit var request: HttpRequest
        var body = ""
        override suspend fun roundTrip(context: ExecutionContext, request: HttpRequest): HttpCall {
            this.request = request
            // A request without a body makes readAll return null, which leaves body as the empty
            // string.
            body = request.body.readAll()?.decodeToString() ?: ""
            val payload = reply?.let { HttpBody.fromBytes(it.encodeToByteArray()) } ?: HttpBody.Empty
            // The response carries no headers, so whatever the client reads comes from status and
            // body alone; both timestamps are simply the current time.
            return HttpCall(request, HttpResponse(HttpStatusCode.fromValue(status), Headers.Empty, payload), Instant.now(), Instant.now())
        }
    }

    // Returns the engine, for the captured request, together with the operation's result; besides
    // the engine the client is given only a fixed region and static credentials.
    private fun <T> s3(status: Int = 200, reply: String? = null, op: suspend S3Client.() -> T): Pair<Engine, T> {
        val engine = Engine(status, reply)
        val client = S3Client {
            region = "us-east-1"
            credentialsProvider = StaticCredentialsProvider(Credentials("AKID", "SECRET"))
            httpClient = engine
        }
        // use closes the client after op, also when op throws; the exception then leaves s3 as it
        // was thrown, which the assertFailsWith checks rely on.
        return client.use { engine to runBlocking { it.op() } }
    }

    // The namespace attribute the serializer writes on each root element, spliced into the
    // expected documents.
    private val ns = "xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\""

    @Test
    fun requestBodiesAreS3Xml() {
        val (enc, _) = s3 {
            putBucketEncryption {
                bucket = "b"
                contentMd5 = ""
                serverSideEncryptionConfiguration = ServerSideEncryptionConfiguration {
                    rules = listOf(ServerSideEncryptionRule {
                        applyServerSideEncryptionByDefault = ServerSideEncryptionByDefault {
                            sseAlgorithm = ServerSideEncryption.AwsKms
                            kmsMasterKeyId = "key-1"
                        }
                    })
                }
            }
        }
        assertEquals(HttpMethod.PUT, enc.request.method)
        // The operation is marked by the bare encryption query parameter, checked by name among
        // the decoded parameters.
        assertTrue("encryption" in enc.request.url.parameters.decodedParameters)
        assertNull(enc.request.headers["Content-MD5"])
        assertEquals("application/xml", enc.request.headers["Content-Type"])
        // KMSMasterKeyID comes before SSEAlgorithm although the builder sets them the other way
        // round: the serializer's field order decides, not the order of assignment.
        assertEquals(
            "<ServerSideEncryptionConfiguration $ns><Rule><ApplyServerSideEncryptionByDefault><KMSMasterKeyID>key-1</KMSMasterKeyID>" +
                "<SSEAlgorithm>aws:kms</SSEAlgorithm></ApplyServerSideEncryptionByDefault></Rule></ServerSideEncryptionConfiguration>",
            enc.body,
        )

        val (restore, _) = s3 {
            restoreObject {
                bucket = "b"
                key = "k"
                restoreRequest = RestoreRequest {
                    days = 2
                    outputLocation = OutputLocation {
                        s3 = S3Location {
                            bucketName = "out"
                            prefix = "p/"
                            encryption = Encryption { encryptionType = ServerSideEncryption.AwsKms; kmsKeyId = "key-2" }
                        }
                    }
                }
            }
        }
        // The second argument is the failure message, so a mismatch prints the whole body.
        assertTrue(restore.body.startsWith("<RestoreRequest $ns><Days>2</Days><OutputLocation><S3>"), restore.body)
        assertTrue("<Encryption><EncryptionType>aws:kms</EncryptionType><KMSKeyId>key-2</KMSKeyId></Encryption>" in restore.body, restore.body)
    }

    @Test
    fun versioningResponseIsRead() {
        // The reply's Status and MfaDelete strings are parsed into their enum values.
        val (_, out) = s3(reply = "<VersioningConfiguration $ns><Status>Enabled</Status><MfaDelete>Disabled</MfaDelete></VersioningConfiguration>") {
            getBucketVersioning { bucket = "b" }
        }
        assertEquals(BucketVersioningStatus.Enabled, out.status)
        assertEquals(MfaDeleteStatus.Disabled, out.mfaDelete)
    }

    @Test
    fun errorsBecomeS3Exceptions() {
        // A HEAD answered with 404 and no body surfaces as the modelled NotFound; the operations
        // below get a 403 with an Error document instead.
        assertFailsWith<NotFound> { s3(404) { headBucket { bucket = "b" } } }

        val denied = "<Error><Code>AccessDenied</Code><Message>Access Denied</Message><RequestId>R1</RequestId></Error>"
        // Typed as S3Client extension lambdas so each one can be passed to s3 as its op.
        val ops: List<suspend S3Client.() -> Any> = listOf(
            { getBucketVersioning { bucket = "b" } },
            { listBucketIntelligentTieringConfigurations { bucket = "b" } },
            { listBucketInventoryConfigurations { bucket = "b" } },
            { putBucketLifecycleConfiguration { bucket = "b" } },
        )
        for (op in ops) {
            val e = assertFailsWith<S3Exception> { s3(403, denied, op) }
            // Code and request id can only come from the Error body, since the engine sends no
            // headers.
            assertEquals("AccessDenied", e.sdkErrorMetadata.errorCode)
            assertEquals("R1", e.sdkErrorMetadata.requestId)
        }
    }

    @Test
    fun repeatedElementsAreAppended() {
        // The second rule has an id but no headers or max age, the first the reverse, so the round
        // trip below also checks that unset fields stay null.
        val rules = listOf(
            CorsRule { allowedMethods = listOf("GET", "PUT"); allowedOrigins = listOf("*"); allowedHeaders = listOf("a", "b"); maxAgeSeconds = 60 },
            CorsRule { id = "two"; allowedMethods = listOf("POST"); allowedOrigins = listOf("https://x", "https://y") },
        )
        val (put, _) = s3 { putBucketCors { bucket = "b"; corsConfiguration = CorsConfiguration { corsRules = rules } } }
        assertTrue(put.body.startsWith("<CORSConfiguration $ns><CORSRule>"), put.body)
        // Each list item becomes its own sibling element, with no wrapper around the list.
        assertTrue("<AllowedMethod>GET</AllowedMethod><AllowedMethod>PUT</AllowedMethod>" in put.body, put.body)

        // The written document, read back, gives the same rules.
        val (_, got) = s3(reply = put.body) { getBucketCors { bucket = "b" } }
        // Model classes compare by value, so the rules read back equal the written ones only if
        // every field survived.
        assertEquals(rules, got.corsRules)

        // %s is the configuration id, filled in by format for each copy.
        val tiering = "<IntelligentTieringConfiguration><Id>%s</Id><Status>Enabled</Status>" +
            "<Tiering><Days>90</Days><AccessTier>ARCHIVE_ACCESS</AccessTier></Tiering></IntelligentTieringConfiguration>"
        val (_, list) = s3(reply = "<ListBucketIntelligentTieringConfigurationsOutput $ns><IsTruncated>true</IsTruncated>" +
            tiering.format("a") + tiering.format("b") + "<NextContinuationToken>n</NextContinuationToken></ListBucketIntelligentTieringConfigurationsOutput>") {
            listBucketIntelligentTieringConfigurations { bucket = "b" }
        }
        // The configurations are read in document order, with IsTruncated and
        // NextContinuationToken picked up around the repeated elements.
        assertEquals(listOf("a", "b"), list.intelligentTieringConfigurationList?.map { it.id })
        assertEquals(true, list.isTruncated)
        assertEquals("n", list.nextContinuationToken)
    }

    @Test
    fun buildersCopyCompareAndRedact() {
        val enc = Encryption { encryptionType = ServerSideEncryption.AwsKms; kmsKeyId = "secret-key"; kmsContext = "ctx" }
        // copy with a block changes only the copy; the original keeps its key.
        val other = enc.copy { kmsKeyId = "other-key" }
        assertEquals("secret-key", enc.kmsKeyId)
        assertEquals("other-key", other.kmsKeyId)
        assertEquals(enc, enc.copy())
        assertEquals(enc.hashCode(), enc.copy().hashCode())
        assertNotEquals(enc, other)
        // kmsKeyId is redacted in toString, and the expected text lists the fields in name order,
        // not in the order they were set.
        assertFalse("secret-key" in enc.toString())
        assertEquals("Encryption(encryptionType=${ServerSideEncryption.AwsKms},kmsContext=ctx,kmsKeyId=*** Sensitive Data Redacted ***)", enc.toString())

        // csv is filled through a nested builder block.
        val input = InputSerialization { csv { fieldDelimiter = ";" } }
        assertEquals(";", input.csv?.fieldDelimiter)
        assertEquals(input, input.copy { })
        // Only json is checked on the copy; csv is left unasserted.
        assertNotNull(input.copy { json { } }.json)

        val cfg = IntelligentTieringConfiguration {
            // filter is set through its builder function, like csv above.
            id = "c"; status = IntelligentTieringStatus.Enabled; tierings = emptyList(); filter { prefix = "logs/" }
        }
        assertEquals("logs/", cfg.filter?.prefix)
        // A copy of an empty configuration with status set equals one built with that status
        // directly.
        assertEquals(VersioningConfiguration { status = BucketVersioningStatus.Suspended }, VersioningConfiguration { }.copy { status = BucketVersioningStatus.Suspended })
    }
}
