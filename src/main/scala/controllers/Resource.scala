package controllers

import java.security.MessageDigest
import models.Store
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.json._
import play.api.mvc._
import scala.concurrent.Future
import scala.util.Try
import scala.xml._

object Resource extends Controller {

  def withView(pid: String)(f: JsObject => Result): Result = Store.view(pid).fold[Result](NotFound(pid))(f)

  def withNode(pid: String)(f: JsObject => Result): Result = Store.node(pid).fold[Result](NotFound(pid))(f)

  /** style=full gives the views, any other style their pids */
  def styled(views: Seq[JsObject], style: String): Result =
    Ok(Json.toJson(if (style == "full") views else views.map(_ \ "pid")))

  def dc(view: JsObject): Seq[(String, String)] =
    (view \ "dc").asOpt[Map[String, Seq[String]]].toSeq.flatMap(_.toSeq.flatMap { case (k, vs) => vs.map(k -> _) })

  def first(view: JsObject, field: String): Option[String] = dc(view).find(_._1 == field).map(_._2)

  def url(pid: String)(implicit request: RequestHeader) = routes.Resource.listResource(pid).absoluteURL()

  def dcElements(view: JsObject): Seq[Elem] = dc(view).map { case (k, v) => Elem("dc", k, Null, TopScope, true, Text(v)) }

  def listResource(pid: String) = Action(withView(pid)(Ok(_)))

  def asJson(pid: String) = listResource(pid)

  def createResource(namespace: String) = Action(parse.json) { request =>
    val numbers = Store.pids.filter(_.startsWith(namespace + ":")).flatMap(p => Try(p.drop(namespace.length + 1).toInt).toOption)
    val pid = namespace + ":" + ((0 +: numbers).max + 1)
    Created(save(pid, request.body.as[JsObject]))
  }

  def save(pid: String, node: JsObject): JsObject = {
    Store.save(pid, node deepMerge Json.obj("pid" -> pid))
    Store.view(pid).get
  }

  def updateResource(pid: String) = Action(parse.json)(request => Ok(save(pid, request.body.as[JsObject])))

  def patchResource(pid: String) = Action(parse.json) { request =>
    withNode(pid)(node => Ok(save(pid, node deepMerge request.body.as[JsObject])))
  }

  def deleteResource(pid: String) = Action(withNode(pid)(_ => Ok(Json.toJson(Store.remove(pid)))))

  def list(namespace: String, contentType: String, from: Int, until: Int): Seq[JsObject] =
    Store.pids.filter(p => namespace.isEmpty || p.startsWith(namespace + ":")).flatMap(Store.view)
      .filter(v => contentType.isEmpty || (v \ "contentType").asOpt[String] == Some(contentType)).slice(from, until)

  def listResources(namespace: String, contentType: String, from: Int, until: Int) =
    Action(Ok(Json.toJson(list(namespace, contentType, from, until))))

  def deleteResources(namespace: String, contentType: String, src: String, from: Int, until: Int) = Action.async {
    val views = if (src == "index") ResourceIndex.list(namespace, contentType, from, until)
      else Future.successful(list(namespace, contentType, from, until))
    views.map(vs => Ok(Json.toJson(vs.map(v => (v \ "pid").as[String]).flatMap(p => Store.node(p).toSeq.flatMap(_ => Store.remove(p))))))
  }

  def listNodes(ids: String) = Action(Ok(Json.toJson(ids.split(",").toSeq.flatMap(Store.view))))

  def listParts(pid: String, style: String) = Action(withNode(pid)(_ => styled(Store.parts(pid).flatMap(Store.view), style)))

  def listParents(pid: String, style: String) = Action(withNode(pid)(_ => styled(Store.parents(pid).flatMap(Store.view), style)))

  def all(pid: String): Seq[JsObject] = Store.view(pid).toSeq ++ Store.parts(pid).flatMap(all)

  def listAllParts(pid: String) = Action(withNode(pid)(_ => Ok(Json.toJson(all(pid)))))

  def listUrn(pid: String) = Action(withNode(pid)(node => (node \ "urn").asOpt[String].fold[Result](NotFound)(Ok(_))))

  def updateOaiSets(pid: String) = Action {
    withView(pid) { view =>
      val ddc = dc(view).collect { case ("subject", s) if s.matches("\\d{3}.*") => "ddc:" + s.take(3) }
      val sets = ("contentType:" + (view \ "contentType").as[String]) +: ddc
      Store.save(pid, Store.node(pid).get deepMerge Json.obj("oaiSets" -> sets))
      Ok(Json.toJson(sets))
    }
  }

  def datastream(pid: String, name: String, contentType: String) =
    Action(Store.read(pid, name).fold[Result](NotFound)(Ok(_).as(contentType)))

  def writeDatastream(pid: String, name: String, bytes: Array[Byte]): Result =
    withNode(pid) { _ => Store.write(pid, name, bytes); Ok(pid + " " + name + " updated") }

  def deleteDatastream(pid: String, name: String) =
    Action(if (Store.delete(pid, name)) Ok(pid + " " + name + " deleted") else NotFound)

  def listMetadata(pid: String) = datastream(pid, "metadata", "text/plain")

  def updateMetadata(pid: String) = Action(parse.tolerantText)(r => writeDatastream(pid, "metadata", r.body.getBytes("UTF-8")))

  def deleteMetadata(pid: String) = deleteDatastream(pid, "metadata")

  def listDc(pid: String) = datastream(pid, "dc", JSON)

  def writeJson(pid: String, name: String) = Action(parse.json)(r => writeDatastream(pid, name, r.body.toString.getBytes("UTF-8")))

  def updateDc(pid: String) = writeJson(pid, "dc")

  def deleteDc(pid: String) = deleteDatastream(pid, "dc")

  def listSeq(pid: String) = datastream(pid, "seq", JSON)

  def updateSeq(pid: String) = writeJson(pid, "seq")

  def deleteSeq(pid: String) = deleteDatastream(pid, "seq")

  def listData(pid: String) = Action {
    withNode(pid)(node => Store.read(pid, "data").fold[Result](NotFound)(Ok(_).as((node \ "mimeType").as[String])))
  }

  def updateData(pid: String, md5: String) = Action(parse.raw(Int.MaxValue)) { request =>
    val bytes = request.body.asBytes(Int.MaxValue).get
    val sum = MessageDigest.getInstance("MD5").digest(bytes).map("%02x".format(_)).mkString
    withNode(pid) { node =>
      if (md5.nonEmpty && md5 != sum) PreconditionFailed("md5 " + sum + " does not match " + md5)
      else {
        Store.save(pid, node deepMerge Json.obj("mimeType" -> request.contentType.getOrElse[String](BINARY), "md5" -> sum))
        writeDatastream(pid, "data", bytes)
      }
    }
  }

  def deleteData(pid: String) = deleteDatastream(pid, "data")

  def asHtml(pid: String) = Action { implicit request =>
    withView(pid) { view =>
      val title = first(view, "title").getOrElse(pid)
      Ok("<!DOCTYPE html>\n" + <html>
        <head><title>{title}</title><link rel="stylesheet" href={routes.Assets.at("stylesheets/main.css").url}/></head>
        <body><h1>{title}</h1>
          <dl>{dc(view).map { case (k, v) => <dt>{k}</dt><dd>{v}</dd> }}</dl>
          <ul>{Store.parts(pid).map(p => <li><a href={routes.Resource.asHtml(p).url}>{p}</a></li>)}</ul>
        </body></html>).as(HTML)
    }
  }

  def asRdf(pid: String) = Action { implicit request =>
    withView(pid) { view =>
      Ok(<rdf:RDF xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#" xmlns:dc="http://purl.org/dc/elements/1.1/" xmlns:dcterms="http://purl.org/dc/terms/">
        <rdf:Description rdf:about={url(pid)}>{dcElements(view)}
          {Store.parentOf(pid).toSeq.map(p => <dcterms:isPartOf rdf:resource={url(p)}/>)}
          {Store.parts(pid).map(p => <dcterms:hasPart rdf:resource={url(p)}/>)}
        </rdf:Description></rdf:RDF>).as("application/rdf+xml")
    }
  }

  def asOaiDc(pid: String) = Action {
    withView(pid) { view =>
      Ok(<oai_dc:dc xmlns:oai_dc="http://www.openarchives.org/OAI/2.0/oai_dc/" xmlns:dc="http://purl.org/dc/elements/1.1/">{dcElements(view)}</oai_dc:dc>)
    }
  }

  def asEpicur(pid: String) = Action { implicit request =>
    withNode(pid)(node => (node \ "urn").asOpt[String].fold[Result](NotFound(pid + " has no urn")) { urn =>
      Ok(<epicur xmlns="urn:nbn:de:1111-2004033116">
        <administrative_data><delivery><update_status type="urn_new"/></delivery></administrative_data>
        <record><identifier scheme="urn:nbn:de">{urn}</identifier>
          <resource><identifier scheme="url" type="frontpage" role="primary" origin="original">{routes.Resource.asHtml(pid).absoluteURL()}</identifier>
            <format scheme="imt">text/html</format></resource></record></epicur>)
    })
  }

  def asAleph(pid: String) = Action { implicit request =>
    withView(pid) { view =>
      Ok(<record xmlns="http://www.loc.gov/MARC21/slim">
        <controlfield tag="001">{pid}</controlfield>
        {(view \ "urn").asOpt[String].toSeq.map(u => <datafield tag="024" ind1="7" ind2=" "><subfield code="a">{u}</subfield><subfield code="2">urn</subfield></datafield>)}
        {first(view, "creator").toSeq.map(c => <datafield tag="100" ind1=" " ind2=" "><subfield code="a">{c}</subfield></datafield>)}
        <datafield tag="245" ind1=" " ind2=" "><subfield code="a">{first(view, "title").getOrElse(pid)}</subfield></datafield>
        <datafield tag="856" ind1="4" ind2=" "><subfield code="u">{url(pid)}</subfield></datafield>
      </record>)
    }
  }

  def asPdfboxTxt(pid: String) = Action {
    Store.read(pid, "data").fold[Result](NotFound) { bytes =>
      Try(PDDocument.load(bytes)).toOption.fold[Result](UnsupportedMediaType(pid + " data is no PDF")) { doc =>
        try Ok(new PDFTextStripper().getText(doc)) finally doc.close()
      }
    }
  }
}
